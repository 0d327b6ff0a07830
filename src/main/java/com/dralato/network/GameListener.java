package com.dralato.network;

import com.dralato.csprite.Card;
import com.dralato.model.CardGroup;
import com.dralato.model.Detail;
import com.dralato.model.Group;
import com.dralato.model.Match;

import java.util.List;

/**
 * Card lists hold one copy per dealt card (CardDealer), each with its own idCard and idGroup.
 * Callbacks run with data decoded from server messages.
 */
public interface GameListener {
	void onPlayerTurn(int id);

	void onScoreUpdate(int id, int score);

	void onDiscardRecorded(int id, int tileId, int type);

	void onCardsDealt(int id, int rsn, int groupId, int bet, boolean isDraw, int other, List<Card> list);

	void onRoundStart(int id, int rsn, int roundType, int playerCount, int balance, List<Integer> playerIds,
			List<Integer> scores, String tableName, String roomName, List<Integer> minMax);

	void onCardsMeld(int id, int rsn, int action, boolean isUp, int groupId, boolean isConcealed, boolean isDiscard,
			int total, List<Card> list);

	void onCardsDiscard(int id, int rsn, int groupId, boolean isUp, List<Card> list);

	void onBonusApplied(int id, int rsn, int bonus, boolean isUp, boolean isFirst, int pot, int doubleValue);

	void onGameEnd(int id, int rsn, int points, boolean isUp, boolean isFirst, int pot, List<Card> list);

	void onPlayerStatus(int id, int rsn, String message);

	void onMeldsShown(int id, int rsn, List<Match> list);

	void onPlayerAction(int id, int rsn, boolean isDiscard, int bet, List<Card> list);

	void onTableConfig(int id, int rsn, boolean isUp, boolean isDraw, boolean other);

	void onPlayerInfo(int id, String name);

	void onPlayerMessage(int id, String value, String name);

	void onWinDeclared(int id, List<Integer> rsn, List<Integer> groupId, List<Integer> bet, List<Integer> list,
			int total, List<CardGroup> list2);

	void onDetailReceived(Detail detail);

	void onMessage(String message);

	void onTimerUpdate(boolean isUp, double timeout);

	void onMeldsRevealed(boolean isDiscard, List<Match> list);

	void onBetChosen(int playerId, int tileId);

	void onNotice(String accessKey);

	void onMeldsUpdated(List<Match> list);

	void onRoundDrawn(int cardId);

	void onTimedGame(int timedGame, int tourSeconds);

	void onHandUpdated(List<Card> cards);

	void onFriendCancelled(int uid);

	void onPingUpdated(int pingLevel, int pingMs);

	void onTilesUpdated(List<Integer> cardId);

	void onScoresUpdated(List<Group> scores);

	void onGameReset();

}
