/*
 * Waits for a sign-in to finish and then submits a leaderboard score. On success it submits with
 * empty extra info and no result listener.
 */
package com.h.a.sdk;

class ScoreSubmitAfterLoginListener implements IMyCloud.OnDataLoadedListener {
	final Facade			facade;
	private final String	boardId;
	private final long		score;

	ScoreSubmitAfterLoginListener(Facade facade, String boardId, long score) {
		this.facade = facade;
		this.boardId = boardId;
		this.score = score;
	}

	/**
	 * On a failed sign-in the score is dropped and nobody is notified.
	 */
	@Override
	public void onFailure(String value) {

	}

	@Override
	public void onSuccess(String value) {
		facade.submitHLScore(boardId, score, "", null);
	}
}
