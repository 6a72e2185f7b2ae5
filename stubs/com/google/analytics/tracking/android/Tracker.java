package com.google.analytics.tracking.android;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Google Analytics v2's Tracker: records each hit, to be read back from hits. */
public class Tracker {
	/** Every hit sent, in order: its kind, then its fields. */
	public final List<List<Object>>	hits	= new CopyOnWriteArrayList<List<Object>>();
	double							sampleRate;
	String							campaign, referrer;

	void hit(Object... fields) {
		hits.add(Arrays.asList(fields));
	}

	public void setSampleRate(double rate) {
		sampleRate = rate;
	}

	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public void sendEvent(String category, String action, String label, Long value) {
		hit("event", category, action, label, value);
	}

	public void sendTiming(String category, long value, String name, String label) {
		hit("timing", category, value, name, label);
	}

	public void sendSocial(String network, String action, String target) {
		hit("social", network, action, target);
	}

	public void sendException(String description, boolean fatal) {
		hit("exception", description, fatal);
	}

	public void sendTransaction(Transaction transaction) {
		hit("transaction", transaction);
	}
}
