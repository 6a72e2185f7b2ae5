/*
 * Tests the exit dialog that Facade.exit shows. Pressing yes must call the complete listener,
 * finish the activity and call System.exit(0), which a SecurityManager turns into an exception
 * here. Cancel must do nothing but close the dialog, and the dialog's texts follow the default
 * locale.
 */
package com.h.a.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.security.Permission;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitTest extends SdkTestBase {
	/**
	 * The dialog is posted to the main looper, so the looper must idle before the latest dialog
	 * exists.
	 */
	private AlertDialog showExitDialog() {
		facade.exit(heard);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void yesCallsSuccessThenFinishesAndExits() throws Exception {
		AlertDialog dialog = showExitDialog();
		assertEquals("EXIT", shadowOf(dialog).getTitle());
		// Keeps the test's process alive: System.exit throws instead.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		String exited = null;
		try {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
		} catch (SecurityException e) {
			exited = e.getMessage();
		} finally {
			// The manager is removed in finally, so later tests and the runner can exit as usual.
			System.setSecurityManager(null);
		}
		assertEquals("exit 0", exited);
		// The success callback is heard as well as the exit.
		assertEquals("exit", heard.next());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelOnlyDismisses() {
		AlertDialog dialog = showExitDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(heard.lines.isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void chineseLocaleGetsChineseTexts() {
		// tearDown sets the locale back to US, so later tests see English texts.
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		AlertDialog dialog = showExitDialog();
		assertEquals("退出", shadowOf(dialog).getTitle());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}
}
