/*
 * Builds and shows a sales popup on the activity. It inflates a layout found by resource name and
 * centres it in an overlay that the facade creates once and reuses for later popups. It then
 * scales the overlay in, starts a countdown to expireTime on the facade's shared timer, and loads
 * the offer image from a file. Last, it wires the image to SalesClickListener and the close button
 * to SalesCloseListener. It changes views, so it has to run on the UI thread.
 */
package com.h.a.sdk;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h.a.z.u.f.IPaymentResult;

import java.io.FileInputStream;
import java.util.Timer;

class SalesPopupTask implements Runnable {
	final Facade facade;
	private final Activity activity;
	private final int salesId;
	private final String imagePath;
	private final int expireTime;
	private final int billingIndex;
	private final IPaymentResult paymentResult;

	SalesPopupTask(Facade facade, Activity activity, int salesId, String imagePath, int expireTime, int billingIndex, IPaymentResult paymentResult) {
		this.facade = facade;
		this.activity = activity;
		this.salesId = salesId;
		this.imagePath = imagePath;
		this.expireTime = expireTime;
		this.billingIndex = billingIndex;
		this.paymentResult = paymentResult;
	}

	public void run() {
		try {
			Resources resources = this.activity.getResources();
			String packageName = this.activity.getPackageName();
			// getIdentifier looks resources up by name at run time, so the layout and ids used
			// here must exist in the host app's package. A missing layout makes inflate throw,
			// which lands in the catch.
			FrameLayout salesView = (FrameLayout) this.activity.getLayoutInflater().inflate(resources.getIdentifier("a_r_ad_sales", "layout", packageName), null);
			// The overlay and its window params are created only on the first show and are kept on
			// the facade for later popups.
			if (this.facade.salesLayout == null) {
				if (this.facade.salesWindowParams == null)
					this.facade.salesWindowParams = new WindowManager.LayoutParams();
				this.facade.salesLayout = new RelativeLayout(this.activity);
			}
			this.facade.salesLayout.setClickable(true);
			this.facade.salesLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The overlay is attached only once: adding a view that already has a parent would
			// throw.
			if (this.facade.salesLayout.getParent() == null)
				this.activity.getWindow().addContentView(this.facade.salesLayout, this.facade.salesWindowParams);
			// This clears whatever an earlier popup left in the overlay before the new view is
			// added.
			this.facade.salesLayout.removeAllViews();
			this.facade.salesLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			this.facade.salesLayout.addView(salesView, this.facade.salesLayoutParams);
			this.facade.salesLayout.bringToFront();
			this.facade.salesLayout.bringChildToFront(salesView);
			// The animation scales from half size to full size around the view's centre over 300
			// ms. OvershootInterpolator makes it grow slightly past full size before it settles,
			// and fillAfter keeps the final scale.
			ScaleAnimation animation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			animation.setDuration(300L);
			animation.setFillAfter(true);
			animation.setInterpolator(new OvershootInterpolator());
			animation.setAnimationListener(new SalesAnimationListener(this));
			this.facade.salesLayout.startAnimation(animation);
			this.facade.trackEvent("SALES_SHOW", this.salesId + "", 0L);
			TextView leftTimeView = salesView.findViewById(resources.getIdentifier("a_r_sales_lefttime", "id", packageName));
			// Chinese text is used for any language code that begins with "zh".
			boolean chinese = Facade.getLangCode().startsWith("zh");
			// The timer is shared through the facade. CountdownUpdater cancels it and puts a new
			// Timer in its place once the offer has expired.
			if (this.facade.salesTimer == null)
				this.facade.salesTimer = new Timer();
			CountdownTask countdownTask = new CountdownTask(this, this.activity, this.expireTime, leftTimeView, chinese);
			// With a delay of 0 and a period of 1000 ms, the text is set at once and then about
			// once a second.
			this.facade.salesTimer.schedule(countdownTask, 0, 1000);
			ImageView imageView = salesView.findViewById(resources.getIdentifier("a_r_ad_image_view", "id", packageName));
			// try-with-resources closes the stream even if decoding fails, and a missing file
			// throws FileNotFoundException into the catch.
			try (FileInputStream image = new FileInputStream(this.imagePath)) {
				imageView.setImageBitmap(BitmapFactory.decodeStream(image));
			}
			imageView.setClickable(true);
			imageView.setOnClickListener(new SalesClickListener(this, this.billingIndex, this.salesId, this.paymentResult));
			// The button is looked up in the whole overlay rather than in salesView, but the
			// overlay was just cleared, so it holds only this popup's views.
			View closeButton = this.facade.salesLayout.findViewById(resources.getIdentifier("a_r_ad_close_button", "id", packageName));
			closeButton.setClickable(true);
			closeButton.setOnClickListener(new SalesCloseListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			// A popup that failed part way, its image unreadable say, is taken down as its close
			// button would, so that the overlay does not stay over the game with no way to close it.
			if (this.facade.salesLayout != null)
				new SalesCloseListener(this).onClick(null);
		}
	}
}
