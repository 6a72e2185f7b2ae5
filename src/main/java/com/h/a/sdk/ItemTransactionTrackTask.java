/*
 * Records one in-app purchase together with one line item in the analytics tracker. Nothing is
 * sent when the tracker has not been created.
 */
package com.h.a.sdk;

import com.google.analytics.tracking.android.Transaction;

class ItemTransactionTrackTask implements Runnable {
	final Facade			facade;
	private final String	transactionId;
	private final String	itemName;
	private final String	itemCategory;
	private final long		revenue;
	private final long		tax;
	private final long		shipping;
	private final String	sku;
	private final long		price;
	private final long		quantity;

	ItemTransactionTrackTask(Facade facade, String transactionId, long revenue, long tax, long shipping, String sku,
			String itemName, long price, long quantity, String itemCategory) {
		this.facade = facade;
		this.transactionId = transactionId;
		this.revenue = revenue;
		this.tax = tax;
		this.shipping = shipping;
		this.sku = sku;
		this.itemName = itemName;
		this.price = price;
		this.quantity = quantity;
		this.itemCategory = itemCategory;
	}

	@Override
	public void run() {
		if (facade.tracker != null) {
			Transaction.Builder builder = new Transaction.Builder(transactionId, revenue);
			// The affiliation is fixed to "In-App Store". Tax and shipping go to setters that take
			// micro-units, so an amount of 1.50 must be passed as 1500000.
			builder.setAffiliation("In-App Store").setTotalTaxInMicros(tax).setShippingCostInMicros(shipping);
			Transaction transaction = builder.build();
			// The transaction is built before the item is added, so the item goes into the
			// transaction object that is sent.
			Transaction.Item.Builder itemBuilder = new Transaction.Item.Builder(sku, itemName, price, quantity);
			itemBuilder.setProductCategory(itemCategory);
			transaction.addItem(itemBuilder.build());
			// Sends the transaction with its item attached to the tracker in one call.
			facade.tracker.sendTransaction(transaction);
		}
	}
}
