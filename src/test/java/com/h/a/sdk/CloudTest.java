/*
 * Tests Facade's cloud calls against a local CloudServer that each test starts before running.
 * Every callback becomes one text line in Heard, and heard.next() reads the lines in the order
 * they arrived. Because the Facade is shared, each test first clears its uid so that it starts
 * signed out. Some tests call before signing in to check the not-login result, code 10004.
 */
package com.h.a.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.h.a.z.u.df.PluginConfig;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

public class CloudTest extends SdkTestBase {
	@Before
	public void signIn() throws Exception {
		// JUnit runs the base class's setUp first, so init has already run when the cloud url is
		// pointed at this fresh server.
		startServer();
		// Facade.Instance() is shared by all tests and keeps the uid, so without this reset a test
		// could pass on a sign-in made by an earlier test.
		facade.uid = null;
	}

	/**
	 * Takes the first line heard after sign-in, such as "success <uid>" or "failure 10004", so
	 * later next() calls see only later callbacks.
	 */
	private String signInAs(String name) throws Exception {
		facade.signInHLCloud(name, heard);
		return heard.next();
	}

	@Test
	public void signInGivesAUidAndTheUsersName() throws Exception {
		String reply = signInAs("alice");
		assertEquals("success " + facade.getHLUID(), reply);
		assertTrue(facade.getHLUID().matches("\\d+"));
		facade.submitHLName("Alice", heard);
		assertEquals("submit SUCCESS", heard.next());
		facade.requestHLName(heard);
		assertEquals("success Alice", heard.next());
		facade.requestHLExtra(1, heard);
		assertEquals("success level_cap=50", heard.next());
		facade.requestHLExtra(1, "gold", heard);
		assertEquals("success 500", heard.next());
		facade.requestHLMSecTime(heard);
		// substring(8) drops the 8-character "success " prefix, leaving the server's milliseconds,
		// which must be within 10 s of the local clock.
		assertTrue(Math.abs(Long.parseLong(heard.next().substring(8)) - System.currentTimeMillis()) < 10000);
	}

	@Test
	public void scoresComeBackRankedAndCounted() throws Exception {
		signInAs("alice");
		facade.submitHLScore("high", 100, "run 1", heard);
		assertEquals("submit SUCCESS", heard.next());
		// Bob's second 300 on the same board is reported as DUPLICATE, and a board the server
		// doesn't know is reported as FAILURE.
		signInAs("bob");
		facade.submitHLScore("high", 300, "", heard);
		assertEquals("submit SUCCESS", heard.next());
		facade.submitHLScore("high", 300, "", heard);
		assertEquals("submit DUPLICATE", heard.next());
		facade.submitHLScore("no-such-board", 5, "", heard);
		assertEquals("submit FAILURE", heard.next());
		facade.requestHLLeaderBoardsData("high", 0, 10, heard);
		// Ranks follow the score in descending order: bob's 300 is rank 1 and alice's 100 is rank
		// 2.
		JSONArray board = new JSONArray(heard.next().substring(8));
		assertEquals("300 1 100 2", board.getJSONObject(0).getLong("score") + " " + board.getJSONObject(0).getInt("rank") + " "
				+ board.getJSONObject(1).getLong("score") + " " + board.getJSONObject(1).getInt("rank"));
		// A count of 1 limits each board in the combined reply to one entry.
		facade.requestHLAllLeaderBoardsData(0, 1, heard);
		assertEquals(1, new org.json.JSONObject(heard.next().substring(8)).getJSONArray("high").length());
		facade.requestHLLeaderBoardsCount("high", heard);
		assertEquals("success 2", heard.next());
		facade.requestHLAllLeaderBoardsTitles("en", heard);
		assertTrue(heard.next().contains("\"high\":\"High Score\""));
		facade.requestHLLeaderBoardsTitle("high", "zh-CN", heard);
		assertEquals("success 最高分", heard.next());
	}

	@Test
	public void scoreWithoutAUserSignsInFirst() throws Exception {
		// With no listener and no uid, the submit signs in by itself, and the score may land only
		// after that. So the test waits for a uid and then asks for the count every 50 ms, for up
		// to 10 s.
		facade.submitHLScore("speed", 42);
		idleUntil(() -> facade.getHLUID() != null);
		String count = "";
		for (long end = System.currentTimeMillis() + 10000; !count.equals("success 1") && System.currentTimeMillis() < end; Thread.sleep(50)) {
			facade.requestHLLeaderBoardsCount("speed", heard);
			count = heard.next();
		}
		assertEquals("success 1", count);
	}

	@Test
	public void callsBeforeSignInGetNotLogin() throws Exception {
		facade.requestHLLeaderBoardsData("high", 0, 10, heard);
		facade.requestHLMail(0, 10, heard);
		facade.requestHLHasNewMail(heard);
		facade.submitHLScore("high", 1, "", heard);
		// The four callbacks arrive in call order. The mail list fails with 10004, but the
		// new-mail check answers false and the score submit answers FAILURE.
		assertEquals("failure 10004 failure 10004 verified false submit FAILURE",
				heard.next() + " " + heard.next() + " " + heard.next() + " " + heard.next());
	}

	@Test
	public void mailIsListedAndMarkedSeen() throws Exception {
		signInAs("carol");
		facade.requestHLHasNewMail(heard);
		assertEquals("verified true", heard.next());
		facade.requestHLMail(0, 10, heard);
		assertEquals("Welcome", new JSONArray(heard.next().substring(8)).getJSONObject(0).getString("title"));
		// Ids 1 and 2 exist and verify true, while 99 does not. Once both mails are marked seen,
		// the new-mail check turns false.
		for (int mailId : new int[] { 1, 2, 99 }) {
			facade.verifyHLMail(mailId, heard);
			assertEquals("verified " + (mailId < 99), heard.next());
		}
		facade.requestHLHasNewMail(heard);
		assertEquals("verified false", heard.next());
	}

	@Test
	public void codesNoticeAndFeedback() throws Exception {
		// These calls run before signInAs, so codes and the notice work while signed out.
		facade.verifyHLCode("WRONG", heard);
		assertEquals("verified false", heard.next());
		facade.verifyHLCode("GIFT2026", heard);
		assertEquals("verified true", heard.next());
		facade.requestHLNotice(heard);
		assertEquals("success Double coins this weekend!", heard.next());
		signInAs("dave");
		// No listener is passed, so the test can only see the feedback by waiting for the server
		// to record it.
		facade.feedbackHLCloud(IMyCloud.CONTACT_TYPE.PHONE, "555-0100", "More levels!", null);
		idleUntil(() -> !server.feedback.isEmpty());
		Map<String, String> feedback = server.feedback.get(0);
		assertEquals("PHONE 555-0100 More levels! " + facade.getHLUID(),
				feedback.get("type") + " " + feedback.get("contact") + " " + feedback.get("data") + " " + feedback.get("uid"));
	}

	@Test
	public void languageTagsMapToCodesWhicheverTypeIsFirstUsed() throws Exception {
		for (String first : new String[] { "com.h.a.sdk.IMyCloud", "com.h.a.sdk.IMyCloud$LANG_CODE" }) {
			// A null parent makes this loader read the classes again from target/classes.
			// IMyCloud's static setup then runs anew, first from whichever type named in first is
			// loaded. The first argument of assertEquals names that order if the check fails.
			ClassLoader fresh = new URLClassLoader(new URL[] { new File("target/classes").toURI().toURL() }, null);
			Class.forName(first, true, fresh);
			Object[] codes = (Object[]) Class.forName("com.h.a.sdk.IMyCloud", true, fresh).getField("_code").get(null);
			assertEquals(first, "zh-TW", String.valueOf(codes[2]));
		}
		// pause trims spaces and ignores case, and a tag it doesn't know falls back to en.
		assertEquals(IMyCloud.LANG_CODE.zh_CN, IMyCloud.LANG_CODE.pause("zh-CN"));
		assertEquals(IMyCloud.LANG_CODE.zh_TW, IMyCloud.LANG_CODE.pause(" ZH-tw "));
		assertEquals(IMyCloud.LANG_CODE.en, IMyCloud.LANG_CODE.pause("xx"));
	}

	@Test
	public void leaderboardsOpenTheRankPage() throws Exception {
		signInAs("erin");
		facade.showHLLeaderBoards("high");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(PluginConfig.RANK_URL + "?appid=1001&uid=" + facade.getHLUID() + "&tag=high", intent.getDataString());
	}

	@Test
	public void serverDownSignInFailsWithNotLogin() throws Exception {
		// Nulling server keeps tearDown from stopping it a second time. Sign-in then fails with
		// 10004 and leaves no uid.
		server.stop();
		server = null;
		assertEquals("failure 10004", signInAs("frank"));
		assertNull(facade.getHLUID());
	}
}
