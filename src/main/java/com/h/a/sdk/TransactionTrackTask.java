/*
 * Records one in-app purchase with no line items in the analytics tracker. Nothing is sent when
 * the tracker has not been created.
 */
package com.h.a.sdk;

import com.google.analytics.tracking.android.Transaction;

class TransactionTrackTask implements Runnable {
	final Facade			facade;
	private final String	transactionId;
	private final long		revenue;
	private final long		tax;
	private final long		shipping;

	TransactionTrackTask(Facade facade, String transactionId, long revenue, long tax, long shipping) {
		this.facade = facade;
		this.transactionId = transactionId;
		this.revenue = revenue;
		this.tax = tax;
		this.shipping = shipping;
	}

	@Override
	public void run() {
		if (facade.tracker != null) {
			Transaction.Builder builder = new Transaction.Builder(transactionId, revenue);
			// The affiliation is fixed to "In-App Store". Tax and shipping are given in
			// micro-units, so 0.25 is passed as 250000.
			builder.setAffiliation("In-App Store").setTotalTaxInMicros(tax).setShippingCostInMicros(shipping);
			facade.tracker.sendTransaction(builder.build());
		}
	}
}
