/*
 * Declares the callbacks through which decoded game-server events reach the game screen: turns,
 * scores, deals, melds, discards, round start and end, table settings, chat, timers, ping and
 * resets. Arguments arrive already decoded into ints, booleans, strings and lists of Card, Match,
 * Group and CardGroup, so an implementation never handles byte payloads.
 */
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

	void onDiscardRecorded(int targetId, int actingId, int soundId);

	void onCardsDealt(int targetId, int cardId, int exposedCount, int actingId, boolean awaitBet, int soundId,
			List<Card> cards);

	void onRoundStart(int id, int rsn, int roundType, int playerCount, int balance, List<Integer> playerIds,
			List<Integer> scores, String tableName, String roomName, List<Integer> minMax);

	void onCardsMeld(int targetId, int cardId, int fromPlayerId, boolean canDiscard, int actingId, boolean moveFlag,
			boolean refresh, int soundId, List<Card> cards);

	void onCardsDiscard(int cardId, int pickerId, int actingId, boolean awaitBetting, List<Card> cards);

	void onBonusApplied(int targetId, int cardId, int actingId, boolean moveFlag, boolean refresh,
			int remaining, int soundId);

	void onGameEnd(int targetId, int cardId, int actingId, boolean moveFlag, boolean refresh,
			int soundId, List<Card> cards);

	void onPlayerStatus(int playerId, int code, String message);

	void onMeldsShown(int ownerId, int tourSeconds, List<Match> seats);

	void onPlayerAction(int targetId, int cardId, boolean flag, int soundId, List<Card> cards);

	void onTableConfig(int betAmount, int turnTimeLimit, boolean isCashBet, boolean isSmallRange, boolean isWideRange);

	void onPlayerInfo(int score, String playerName);

	void onPlayerMessage(int id, String value, String name);

	void onWinDeclared(int id, List<Integer> rsn, List<Integer> groupId, List<Integer> bet, List<Integer> list,
			int total, List<CardGroup> list2);

	void onDetailReceived(Detail detail);

	void onMessage(String message);

	/**
	 * The timeout arrives as a double, unlike the int time values in onTimedGame and onMeldsShown.
	 */
	void onTimerUpdate(boolean isUp, double timeout);

	void onMeldsRevealed(boolean isDiscard, List<Match> list);

	void onBetChosen(int playerId, int soundId);

	void onNotice(String accessKey);

	void onMeldsUpdated(List<Match> list);

	void onRoundDrawn(int cardId);

	void onTimedGame(int timedGame, int tourSeconds);

	/**
	 * This is one of six callbacks given Card lists, along with onCardsDealt, onCardsMeld,
	 * onCardsDiscard, onGameEnd and onPlayerAction. Compare these cards with equals, which ignores
	 * idCard and idGroup, because each is a separate copy and == would not match the face
	 * constants.
	 */
	void onHandUpdated(List<Card> cards);

	void onFriendCancelled(int uid);

	void onPingUpdated(int pingLevel, int pingMs);

	/**
	 * Unlike the Card-list callbacks, this one gets plain card ids.
	 */
	void onTilesUpdated(List<Integer> cardId);

	void onScoresUpdated(List<Group> scores);

	void onGameReset();

}
