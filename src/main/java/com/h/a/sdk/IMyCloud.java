package com.h.a.sdk;

import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.CommonUtil;

import java.util.Locale;

/**
 * Client contract for the cloud calls. Failures reach OnDataLoadedListener.onFailure as the
 * decimal text of these codes, e.g. "10004" for ERROR_NOT_LOGIN.
 */
public interface IMyCloud {
	public static final int	ERROR_NETWORK_INVALID	= 10001;
	public static final int	ERROR_NETWORK_ERROR		= 10002;
	public static final int	ERROR_CONTENT_INVALID	= 10003;
	public static final int	ERROR_NOT_LOGIN			= 10004;

	/** Define Multiple Language Code **/
	public static enum LANG_CODE {
		/**
		 * Each constant's code is its index into both CODES and _code, so all three lists must
		 * keep the same order.
		 */
		en(0), zh_CN(1), zh_TW(2), ko(3), ja(4), fr(5), de(6), ru(7), it(8), es(9), pt(10), ar(11);

		private int	code	= 0;

		private LANG_CODE(int code) {
			// A code outside the range of CODES (12 entries) falls back to 0, which is en. The
			// length is not read from CODES: that would make IMyCloud while LANG_CODE is half made.
			this.code = code < 0 || code >= 12 ? 0 : code;
		}

		public int getCode() {
			return this.code;
		}

		@Override
		public String toString() {
			return IMyCloud.CODES[this.code];
		}

		/**
		 * Maps a language string to a constant. Anything not found in CODES gives en. A null
		 * source throws a NullPointerException on trim.
		 */
		public static LANG_CODE pause(String source) {
			String lang = source.trim().toLowerCase();
			// Only a bare "zh" gets the default locale's country appended. On a device whose
			// country is TW it becomes "zh-TW" and gives zh_TW. Any country other than CN or TW
			// finds no match and gives en.
			if (lang.equals("zh")) lang += "-" + Locale.getDefault().getCountry();
			// Matched ignoring case, since lang is lowercased and CODES has uppercase regions.
			int cCode = -1;
			for (int i = 0; i < IMyCloud.CODES.length; i++)
				if (IMyCloud.CODES[i].equalsIgnoreCase(lang)) cCode = i;
			// cCode stays -1 when there is no match, which ends up as index 0.
			if (cCode < 0 || cCode >= IMyCloud.CODES.length) cCode = 0;
			// Turns the index back into the constant, which relies on _code following the order of
			// CODES.
			return IMyCloud._code[cCode];
		}

		/**
		 * Overload next to the enum's own valueOf(String). Any number outside 0..11 gives en.
		 */
		public static LANG_CODE valueOf(int v) {
			LANG_CODE lCode = LANG_CODE.en;
			switch (v) {
			case 0:
				lCode = LANG_CODE.en;
				break;
			case 1:
				lCode = LANG_CODE.zh_CN;
				break;
			case 2:
				lCode = LANG_CODE.zh_TW;
				break;
			case 3:
				lCode = LANG_CODE.ko;
				break;
			case 4:
				lCode = LANG_CODE.ja;
				break;
			case 5:
				lCode = LANG_CODE.fr;
				break;
			case 6:
				lCode = LANG_CODE.de;
				break;
			case 7:
				lCode = LANG_CODE.ru;
				break;
			case 8:
				lCode = LANG_CODE.it;
				break;
			case 9:
				lCode = LANG_CODE.es;
				break;
			case 10:
				lCode = LANG_CODE.pt;
				break;
			case 11:
				lCode = LANG_CODE.ar;
				break;
			}

			return lCode;
		}
	}

	/** Define Multiple Contact Type **/
	public static enum CONTACT_TYPE {
		/**
		 * Type numbers start at 1. No constant has type 0.
		 */
		EMAIL(1), PHONE(2), QQ(3), SKYPE(4);

		private int	type;

		private CONTACT_TYPE(int type) {
			this.type = type;
		}

		public int getType() {
			return this.type;
		}

		@Override
		public String toString() {
			String type = "EMAIL";
			switch (this.type) {
			case 1:
				type = "EMAIL";
				break;
			case 2:
				type = "PHONE";
				break;
			case 3:
				type = "QQ";
				break;
			case 4:
				type = "SKYPE";
				break;
			}

			return type;
		}

		/**
		 * Parses numeric text, so "2" gives PHONE. Any number outside 1..4 gives EMAIL.
		 */
		public static CONTACT_TYPE pauseString(String source) {
			return CONTACT_TYPE.valueOf(CommonUtil.str2Int(source).intValue());
		}

		public static CONTACT_TYPE valueOf(int v) {
			CONTACT_TYPE t = EMAIL;
			switch (v) {
			case 1:
				t = EMAIL;
				break;
			case 2:
				t = PHONE;
				break;
			case 3:
				t = QQ;
				break;
			case 4:
				t = SKYPE;
				break;
			}

			return t;
		}
	}

	/** Define Submit Result Type **/
	public static enum SUBMIT_RESULT {
		/**
		 * Numbers as the server sends them: 1 success, 0 failure, -1 duplicate.
		 */
		FAILURE(0), SUCCESS(1), DUPLICATE(-1);

		private int	type;

		private SUBMIT_RESULT(int type) {
			this.type = type;
		}

		public int getType() {
			return this.type;
		}

		@Override
		public String toString() {
			String type = "FAILURE";
			switch (this.type) {
			case 0:
				type = "FAILURE";
				break;
			case 1:
				type = "SUCCESS";
				break;
			case -1:
				type = "DUPLICATE";
				break;
			}

			return type;
		}

		/**
		 * Used on the trimmed submit response body. Any number other than 0, 1 or -1 gives
		 * FAILURE.
		 */
		public static SUBMIT_RESULT pauseString(String source) {
			return SUBMIT_RESULT.valueOf(CommonUtil.str2Int(source).intValue());
		}

		/**
		 * Unknown values default to FAILURE, never SUCCESS.
		 */
		public static SUBMIT_RESULT valueOf(int v) {
			SUBMIT_RESULT r = FAILURE;
			switch (v) {
			case 0:
				r = FAILURE;
				break;
			case 1:
				r = SUCCESS;
				break;
			case -1:
				r = DUPLICATE;
				break;
			}

			return r;
		}
	}

	/** Language codes, indexed by LANG_CODE code. */
	public static final LANG_CODE[]	_code	= { LANG_CODE.en, LANG_CODE.zh_CN, LANG_CODE.zh_TW, LANG_CODE.ko,
			LANG_CODE.ja, LANG_CODE.fr, LANG_CODE.de, LANG_CODE.ru, LANG_CODE.it, LANG_CODE.es, LANG_CODE.pt, LANG_CODE.ar };
	/**
	 * Tags use a hyphen and an uppercase region. Entry i must match LANG_CODE code i and _code[i].
	 */
	public static final String[]	CODES	= { "en", "zh-CN", "zh-TW", "ko", "ja", "fr", "de", "ru", "it", "es", "pt", "ar" };

	public static interface OnDataLoadedListener {
		/**
		 * On data success to load from the cloud server, you could process
		 * the data to display on the device.
		 * 
		 * @param value
		 *            The data result.
		 */
		public void onSuccess(String value);

		/**
		 * On data failure to load from the cloud server.
		 * 
		 * @param value
		 *            The error message.
		 */
		public void onFailure(String value);
	}

	public static interface OnVerifiedListener {
		/**
		 * Called with the verification result from the cloud server.
		 * 
		 * @param isVerified
		 *            Whether the request was verified or not.
		 */
		public void onVerified(boolean isVerified);
	}

	public static interface OnSubmitListener {
		/**
		 * Called with the result of a submit request.
		 * 
		 * @param r
		 *            The submit result.
		 */
		public void onResult(SUBMIT_RESULT r);
	}

	/**
	 * Send feedback to the cloud for your players.
	 * 
	 * param cType Your contact type, this value could be 1 for Email, 2 for
	 * Phone, 3 for QQ, 4 for Skype. param contact Your contact value. param
	 * content The feedback text. param callback The result
	 * callback listener for this request. This value could be null here.
	 */
	void feedbackHLCloud(CONTACT_TYPE cType, String contact, String content, OnDataLoadedListener callback);

	/**
	 * Sign in current user to the cloud. param userName The user name string to
	 * identify this user. param callback The result callback listener for this
	 * request. This value could be null here.
	 */
	void signInHLCloud(String userName, OnDataLoadedListener callback);

	/**
	 * Get the unique userID stored in the cloud for this user.
	 */
	String getHLUID();

	/**
	 * Submit current user name to the cloud. param value The user name.
	 * param callback The result callback listener for this request.
	 * This value could be null here.
	 */
	void submitHLName(String value, OnSubmitListener callback);

	/**
	 * Request the user name by the cloud UID.
	 * 
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLName(OnDataLoadedListener callback);

	/**
	 * Request millisecond time from the cloud.
	 * 
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLMSecTime(OnDataLoadedListener callback);

	/**
	 * Request the extra data of your app with a value.
	 * 
	 * param type The Extra type.
	 * param value Your define value of this type.
	 */
	void requestHLExtra(int type, String value, OnDataLoadedListener callback);

	/**
	 * Request the extra data of your app.
	 * 
	 * param type The Extra type.
	 */
	void requestHLExtra(int type, OnDataLoadedListener callback);

	/**
	 * Get all leaderboard titles by specific language code.
	 * 
	 * param lCode Your language code, see LANG_CODE.
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLAllLeaderBoardsTitles(String lCode, OnDataLoadedListener callback);

	/**
	 * Get all leaderboard scores.
	 * 
	 * param type The leaderboard type.
	 * param count The count of entries.
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLAllLeaderBoardsData(int type, int count, OnDataLoadedListener callback);

	/**
	 * Show all your leaderboards.
	 */
	void showHLAllLeaderBoards();

	/**
	 * Get the count number of the leaderboard.
	 * 
	 * param boardID The unique boardID in the cloud.
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLLeaderBoardsCount(String boardID, OnDataLoadedListener callback);

	/**
	 * Get a specific leaderboard data.
	 * 
	 * param boardID The unique boardID in the cloud.
	 * param offset Offset to display.
	 * param count Count to display.
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLLeaderBoardsData(String boardID, int offset, int count, OnDataLoadedListener callback);

	/**
	 * Show a specific leaderboard.
	 * 
	 * param boardID The unique boardID in the cloud.
	 */
	void showHLLeaderBoards(String boardID);

	/**
	 * Get a specific leaderboard title.
	 * 
	 * param boardID The unique boardID in the cloud.
	 * param lCode The specific language code, see LANG_CODE.
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLLeaderBoardsTitle(String boardID, String lCode, OnDataLoadedListener callback);

	/**
	 * Submit specific leaderboard score.
	 * 
	 * param boardID The unique boardID in the cloud.
	 * param score Your player' score to submit.
	 */
	void submitHLScore(String boardID, long score);

	/**
	 * Submit specific leaderboard score.
	 * 
	 * param boardID The unique boardID in the cloud.
	 * param score Your player' score to submit.
	 * param extraInfo Extra info sent with the score.
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void submitHLScore(String boardID, long score, String extraInfo, OnSubmitListener callback);

	/**
	 * Check whether there is new mail in the cloud.
	 * 
	 * param cb The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLHasNewMail(OnVerifiedListener cb);

	/**
	 * Get the Mail List by some ranges.
	 * 
	 * param offset The offset to get from the server.
	 * param count The count of mails to get.
	 * param callback The result callback listener for this request. This value
	 * could be null here.
	 */
	void requestHLMail(int offset, int count, OnDataLoadedListener callback);

	/**
	 * Mark a mail as seen by the player.
	 * 
	 * @param mailId
	 *            The Mail ID to mark.
	 * @param cb
	 *            The listener for callback.
	 */
	void verifyHLMail(int mailId, OnVerifiedListener cb);

	/**
	 * Verify whether you input the correct code offered by the cloud.
	 * 
	 * @param code
	 *            The code to verify.
	 * @param listener
	 *            The listener for callback.
	 */
	void verifyHLCode(String code, OnVerifiedListener listener);

	/**
	 * Get the notice contents from the cloud server.
	 * 
	 * @param callback
	 *            The listener for callback.
	 */
	void requestHLNotice(OnDataLoadedListener callback);

	/**
	 * Request sales info from the server for the given language code.
	 */
	void requestHLSales(int cCode, LANG_CODE lCode, boolean autoPay, OnDataLoadedListener cb, IPaymentResult result);

	/**
	 * Request sales info from the server.
	 */
	void requestHLSales(int cCode, boolean autoPay, OnDataLoadedListener cb, IPaymentResult result);
}
