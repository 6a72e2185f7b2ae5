/*
 * Builders fill one Transaction or Item and return it from build. The fields are public, so tests
 * read back exactly what was sent.
 */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Analytics v2's Transaction: its fields stay readable; amounts in micros. */
public class Transaction {
	public String			id, affiliation;
	public long				revenue, tax, shipping;
	public final List<Item>	items	= new ArrayList<Item>();

	public void addItem(Item item) {
		items.add(item);
	}

	public static class Builder {
		private final Transaction	transaction	= new Transaction();

		public Builder(String id, long revenue) {
			transaction.id = id;
			transaction.revenue = revenue;
		}

		public Builder setAffiliation(String affiliation) {
			transaction.affiliation = affiliation;
			return this;
		}

		public Builder setTotalTaxInMicros(long tax) {
			transaction.tax = tax;
			return this;
		}

		public Builder setShippingCostInMicros(long shipping) {
			transaction.shipping = shipping;
			return this;
		}

		public Transaction build() {
			return transaction;
		}
	}

	public static class Item {
		public String	sku, name, category;
		public long		price, quantity;

		public static class Builder {
			private final Item	item	= new Item();

			public Builder(String sku, String name, long price, long quantity) {
				item.sku = sku;
				item.name = name;
				item.price = price;
				item.quantity = quantity;
			}

			public Builder setProductCategory(String category) {
				item.category = category;
				return this;
			}

			public Item build() {
				return item;
			}
		}
	}
}
