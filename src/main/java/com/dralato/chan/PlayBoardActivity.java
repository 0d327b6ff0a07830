/*
 * Runs the card-table screen on an AndEngine scene, with Android views layered over it. The
 * overrides a(), b(), c(), d() and e() size the camera, load fonts and texture regions, create the
 * scene, reset the board and hand the activity to GameClient, and build the overlay views; d()
 * needs the scene from c() and the regions from b(). GameListener callbacks update actingPlayerId,
 * targetPlayerId and dealtCardId, move card sprites between handCards, tableSprites and
 * SpriteStacker stacks, and restart the seat timer. Touches reach the hit tests through
 * touchManager, and the action buttons send the raised card through gameClient. View work goes
 * through runOnUiThread, timed work through uiHandler, and sprite or avatar building through
 * executor.
 */
package com.dralato.chan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralato.adapter.SelectableStringAdapter;
import com.dralato.chan.cusviews.EmotionChatView;
import com.dralato.chan.cusviews.InfoUserView;
import com.dralato.chan.cusviews.ListInviteView;
import com.dralato.chan.cusviews.ListRankView;
import com.dralato.chan.cusviews.NoticeReconnectView;
import com.dralato.chan.cusviews.NoticeView;
import com.dralato.chan.cusviews.SetCuocView;
import com.dralato.chan.cusviews.SetGaView;
import com.dralato.chan.cusviews.SetPasswordView;
import com.dralato.csprite.Card;
import com.dralato.csprite.CardSprite;
import com.dralato.csprite.LabelSprite;
import com.dralato.csprite.MarkedSprite;
import com.dralato.csprite.TiledCardSprite;
import com.dralato.deck.CardDealer;
import com.dralato.deck.ChanSelection;
import com.dralato.deck.SoundRegistry;
import com.dralato.fixlocation.BoardPoints;
import com.dralato.fixlocation.ConfigLocation;
import com.dralato.fixlocation.Location;
import com.dralato.fixlocation.PlayerPositions;
import com.dralato.fixlocation.SpriteStacker;
import com.dralato.model.CardGroup;
import com.dralato.model.Detail;
import com.dralato.model.Group;
import com.dralato.model.Item;
import com.dralato.model.Match;
import com.dralato.model.PlayerState;
import com.dralato.network.GameClient;
import com.dralato.network.GameListener;
import com.dralato.network.SmartFoxManager;
import com.dralato.util.AppUtils;
import com.dralato.util.MyApp;
import com.dralato.util.ViewScaler;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.andengine.engine.Engine$EngineLock;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.c_2;
import org.andengine.entity.text.a_2;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder$TextureAtlasBuilderException;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class PlayBoardActivity extends SimpleBaseGameActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener, GameListener, org.andengine.entity.b.c, org.andengine.input.a.b.c {

	/** Board Size */
	public static int screenWidth;
	/**
	 * Set to 0.9 in a() for every display size. Table cards pass it to h(), and cards in flight
	 * get tableScale + 0.05, which is the value onBonusApplied compares lastPlayedCard.z()
	 * against.
	 */
	public static float tableScale;
	/**
	 * Vertical gap used when stacking table cards: 40 when the display is under 480 pixels high,
	 * otherwise 30. Groups of three use cardSpacing / 3 in integer arithmetic, which gives 13 or
	 * 10.
	 */
	public static int cardSpacing;
	/**
	 * Set in a() together with screenWidth, so that one side equals the 800 x 480 design size and
	 * the other follows the display's aspect ratio; every layout offset in this class is in these
	 * units.
	 */
	private static int screenHeight;
	/**
	 * Orders the seat list in sortSeats before the list is rotated to put the local seat first.
	 */
	private static Comparator<Match> seatComparator = new SeatComparator();

	/** Text */
	private org.andengine.opengl.font.e smallFont;
	/**
	 * Created in b(): smallFont at 12 and boxFont at 18 in white from fontFile, nameFont at 16 in
	 * yellow and titleFont at 30 in white from myrial.ttf, each on its own 256 x 256 atlas.
	 */
	private org.andengine.opengl.font.e boxFont;
	private org.andengine.opengl.font.e nameFont;
	private org.andengine.opengl.font.e titleFont;

	/** Card region */
	HashMap<Card, org.andengine.opengl.texture.a.b> cardTextures;
	/**
	 * Built once, on the first call to loadCardTextures, and reused afterwards; it holds the three
	 * effect strips whose tiled regions follow.
	 */
	private org.andengine.opengl.texture.atlas.bitmap.c effectAtlas;

	/**
	 * Tiled regions cut from effectAtlas by loadCardTextures, with seven, five and seven frames.
	 * They stay null until createSeatView meets a seat whose level bits ask for them.
	 */
	private org.andengine.opengl.texture.a.g smokeRegion;
	private org.andengine.opengl.texture.a.g historyRegion;
	private org.andengine.opengl.texture.a.g mouthRegion;
	/**
	 * Two-tile region from buttonAtlas backing watchButton.
	 */
	private org.andengine.opengl.texture.a.g watchButtonRegion;

	/** Background region */
	private org.andengine.opengl.texture.a.b backgroundRegion;
	/** Avatar frame region */
	private org.andengine.opengl.texture.a.b avatarFrameRegion;
	/** Seat frame region */
	private org.andengine.opengl.texture.a.b seatFrameRegion;
	/** Alert region */
	private org.andengine.opengl.texture.a.b alertRegion;
	/** Dealer region */
	private org.andengine.opengl.texture.a.b dealerRegion;
	/** Label region */
	private org.andengine.opengl.texture.a.b labelRegion;
	/** Icon region */
	private org.andengine.opengl.texture.a.b iconRegion;
	/** Timer region */
	private org.andengine.opengl.texture.a.b timerRegion;
	/** Bubble region */
	private org.andengine.opengl.texture.a.b bubbleRegion;
	/** Kick button region */
	private org.andengine.opengl.texture.a.b kickButtonRegion;
	/**
	 * Running x offset for the hand fan. rearrangeHand starts it at minus half the fan width and
	 * adds cardStep per card, and playCardFromHand overwrites it from the first remaining card.
	 */
	float cardStartX;
	/**
	 * Where the raised card stood before nudgeSprite moved it; resetSelection and the touch
	 * handler send a lowered card back to selectedX, selectedY.
	 */
	private float selectedX;
	private float selectedY;
	SetPasswordView passwordView;
	ListRankView rankView;
	/**
	 * Fixed in d() at screenWidth / 2 - 20 and screenHeight minus 240, or minus 290 on small
	 * screens; every hand card is first placed here.
	 */
	private PointF handOrigin;
	GameClient gameClient;
	/**
	 * Seat location of the last card placed on a stack. The deal and action callbacks pass it to
	 * SpriteStacker.removeLast, and sendDraw sets it to the acting seat.
	 */
	private Location lastLocation;
	/**
	 * The current players, sorted and rotated by sortSeats so that the local seat, when present,
	 * is index 0; getSeatById, isHostSeat and swapSeats all read it.
	 */
	private List<Match> seats;
	/**
	 * The hand card the local player raised. The send methods submit its getState() and
	 * getCount(), and onCardsDealt reuses it when it already carries the played card id.
	 */
	private MarkedSprite selectedCard;
	/**
	 * Set by the move callbacks; sendCardPlay, sendCardAlternate, sendDraw and sendPass only send
	 * while it equals myPlayerId.
	 */
	int actingPlayerId;
	/**
	 * Set by the move callbacks. sendCardSubmit checks it instead of actingPlayerId, and the
	 * callbacks compare it with myPlayerId to decide whether the card comes out of the local hand.
	 */
	int targetPlayerId;
	/**
	 * Card id carried by the latest move callback; onScoreUpdate, dealCards and the move callbacks
	 * build or take sprites for it.
	 */
	private int dealtCardId;
	boolean isAnimating;
	/**
	 * Set by onPlayerAction when the local player is the target. While it is set, the left action
	 * button goes through sendCardSubmit, which clears it after sending.
	 */
	private boolean cardSubmitPending;
	/**
	 * True from onCardsDiscard or the local onPlayerInfo until setupGame resets it; while true it
	 * blocks invites, the bet and ga panels, and the seating controls in assignSeatLocations.
	 */
	boolean gameInProgress;
	boolean isCashBet;
	boolean isSmallRange;
	boolean isWideRange;
	int betAmount;
	/**
	 * Remaining ticks for timerTask; startTimerCountdown resets it before reposting the task.
	 */
	int countdownValue;
	/**
	 * Horizontal step between hand cards, set in a(): 13.5 on small displays and 12.5 otherwise.
	 */
	float cardStep;
	/**
	 * Layer created in onCardsDiscard for the deck in the middle; animateCenterMove and
	 * onScoreUpdate use it, so both need a deal to have started.
	 */
	org.andengine.entity.b.f dealLayer;
	/** Overlay */
	private org.andengine.entity.b.f overlayLayer;
	/**
	 * Pool of five threads for avatar loading, hand rebuilding and dealing. setupGame shuts the
	 * old pool down and makes a new one; a task submitted after shutdown is rejected, and the
	 * callers print or swallow the exception.
	 */
	private ExecutorService executor;
	private org.andengine.input.a.b.b touchManager;

	/**
	 * The local hand in fan order. takeCardSprite removes sprites from it by card id, and
	 * rearrangeHand and dispatchCards replace its contents.
	 */
	List<MarkedSprite> handCards;
	/**
	 * Every card sprite placed on the table; clearBoardSprites takes them out of the scene and
	 * empties the list.
	 */
	List<org.andengine.entity.sprite.e> tableSprites;
	/**
	 * One CardSprite per seat, added by createSeatView and removed by clearBoardSprites.
	 */
	private List<org.andengine.entity.sprite.e> seatSprites;
	/** The badge and home-icon atlases of the seat views, unloaded when the seats are cleared. */
	private List<org.andengine.opengl.texture.atlas.bitmap.a> seatAtlases = new ArrayList<>();
	/**
	 * Created in createTimerViews together with countdownText; moveToSeatAndStart puts it beside
	 * the seat whose turn it is.
	 */
	org.andengine.entity.sprite.e timerSprite;
	/** Watch button */
	private TiledCardSprite watchButton;
	/** Pass button */
	private org.andengine.entity.sprite.e passButton;

	a_2 countdownText;
	/**
	 * Text beside dealerSprite; onBonusApplied writes the remaining count into it unless the local
	 * client is watching.
	 */
	a_2 dealerText;
	/**
	 * Card groups for every player, stored by onWinDeclared; toggleSpecialMode draws one fan per
	 * group the first time it runs after setupGame.
	 */
	private List<CardGroup> playerCardGroups;
	/**
	 * Card the touch handler raises or lowers when cardSelected is set.
	 */
	MarkedSprite currentCard;
	/** Last played card */
	private org.andengine.entity.sprite.e lastPlayedCard;
	/** Chat box */
	EmotionChatView chatView;
	/** Set bet */
	SetCuocView betView;
	/** Invite */
	ListInviteView inviteView;
	/** User info */
	InfoUserView userInfoView;
	SetGaView gaView;
	View betTableView;
	View bettingDialogView;
	View settingBoxView;
	/** Setting view */
	private View settingView;

	/** Alert view */
	NoticeView noticeView;
	/** Reconnect view */
	NoticeReconnectView reconnectView;
	/**
	 * restSprites hold rows placed without animation, and activeSprites hold the animated ones
	 * plus their label sprites; updateSpriteVisibility passes b(false) to the second list and
	 * b(true) to the first.
	 */
	List<org.andengine.entity.sprite.e> restSprites;
	List<org.andengine.entity.sprite.e> activeSprites;
	/** Time Tour layout */
	LinearLayout timeTourLayout;
	/** Config text */
	TextView configText;
	/** Time tour text */
	TextView timeTourText;
	/** Setting button */
	ImageView settingButton;
	ImageView gaButton;
	TextView gaText;
	/** Action button */
	ImageView rightActionButton;
	/** Action button */
	ImageView leftActionButton;
	ImageView foldButton;
	/** U button */
	ImageView uButton;
	/** Chiu button */
	ImageView chiuButton;
	/** Begin button */
	ImageView beginButton;
	/** Message count */
	TextView msgCountText;
	/** Invite top button */
	ImageView inviteTopButton;
	/** Invite left button */
	ImageView inviteLeftButton;
	/** Invite right button */
	ImageView inviteRightButton;
	LinearLayout stopButton;
	/** Bet list adapter */
	private SelectableStringAdapter betListAdapter;
	/** Point text */
	TextView pointText;
	TextView betTitleText;
	/** Bet message text */
	TextView messageText;
	/** U de message text */
	TextView udeMessageText;
	/**
	 * Hand delivered by onHandUpdated; onPlayerInfo deals it when the local player's name arrives.
	 */
	private List<Card> dealtCards;
	/**
	 * Set from u() at the start of b(); the table-card constructors pass it where other sprites
	 * call u() directly.
	 */
	private org.andengine.opengl.vbo.f vertexBuffer;
	/** My player id */
	int myPlayerId;
	Animation zoomInAnim;
	/** Chiu animation */
	Animation chiuZoomAnim;
	/**
	 * True when the local id is missing from the seat list, or after onMeldsRevealed. It changes
	 * the bottom seat's x in getSeatPosition, skips the seating controls and blocks table
	 * settings.
	 */
	private boolean isWatching;
	/** True if my seat is out */
	private boolean myPlayerOut;
	/** Seconds left on the tour clock */
	int tourSecondsLeft;
	/** Pending flag */
	boolean pendingFlag;
	boolean awaitBetting;
	/**
	 * Gate the two group hit tests, onTouchAt and checkAvatarTouch. Each flag is cleared when its
	 * choice is sent, so one pick goes out per enablement.
	 */
	boolean canPickRowA;
	boolean canPickRowB;
	/** Pending cards */
	List<Card> pendingCards;
	/** Group sprites */
	List<List<org.andengine.entity.sprite.e>> groupSprites;
	/**
	 * Side of the table chosen by the last onScoreUpdate.
	 */
	Location currentSeatLocation;
	/** Dealer button */
	org.andengine.entity.sprite.e dealerSprite;
	private ChanSelection gameState;
	TextView betSummaryText;
	ImageView autoBetButton;
	View betBoxView;

	/**
	 * Created on the first onRoundStart and added to the scene; layoutRowsAnimated attaches row
	 * sprites to it, and toggleSpecialMode switches between it and overlayLayer.
	 */
	org.andengine.entity.b.f tableLayer;
	boolean isSideBarVisible;
	/** Task delayed */
	private Runnable delayedTask;
	private String myName;
	/** Room Id */
	private int roomId;

	/**
	 * serverId picks the background, the extra seat line, the exit question and the screenshot
	 * caption; it and serverIndex are read from preferences in loadPreferences.
	 */
	int serverId;
	int serverIndex;
	/** Table id */
	private int tableId;
	/** Music player */
	private MediaPlayer mediaPlayer;
	/**
	 * Seat id given by onMeldsShown; when it is the local player, the begin button is shown.
	 */
	private int turnOwnerId;
	/** Ga option codes for the ga panel */
	List<Integer> gaOptions;
	/** Layout */
	RelativeLayout rootLayout;
	RelativeLayout.LayoutParams surfaceLayoutParams;
	/** Camera */
	private org.andengine.engine.a.b camera;
	private org.andengine.opengl.texture.atlas.bitmap.a cardAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a backgroundAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a boxAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a dialogAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a watchAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a labelAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a buttonAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a iconAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a chatAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a kickAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a alertAtlas;
	private org.andengine.opengl.texture.atlas.bitmap.a frameAtlas;
	org.andengine.entity.b.f scene;
	boolean cardSelected = false;
	/**
	 * True while a hand card is raised by the touch handler. sendCardSubmit requires it, and
	 * playing or dealing a card clears it.
	 */
	private boolean waitingForPlay = false;
	private final int maxPlayers = 7;
	/**
	 * Labels for the bet list built in e(); refreshCardList marks the positions that gameState
	 * returns in the adapter built on this array.
	 */
	private String[] betNames = new String[] { "Thi\u00ean U\u0300", "Xu\u00f4ng", "Th\u00f4ng", "Chi\u0300",
			"\u0110i\u0323a U\u0300", "Ba\u0323ch thu\u0309", "Ba\u0323ch thu\u0309 chi", "U\u0300 bo\u0300n",
			"Chi\u0301u U\u0300", "Co\u0301 bo\u0300n", "Co\u0301 chi\u0301u", "Th\u00e2\u0323p tha\u0300nh",
			"Ta\u0301m \u0111o\u0309", "Ba\u0323ch \u0111i\u0323nh", "Ki\u0301nh t\u01b0\u0301 chi", "Co\u0301 t\u00f4m",
			"Co\u0301 le\u0300o", "Thi\u00ean khai", "Hoa r\u01a1i c\u01b0\u0309a ph\u00e2\u0323t",
			"Ca\u0301 l\u00f4\u0323i s\u00e2n \u0111i\u0300nh",
			"Ca\u0301 nha\u0309y \u0111\u00e2\u0300u thuy\u00ea\u0300n",
			"Nha\u0300 l\u00e2\u0300u xe h\u01a1i, hoa r\u01a1i c\u01b0\u0309a ph\u00e2\u0323t",
			"Chu\u0300a \u0111\u00f4\u0309 na\u0301t hoa" };
	/**
	 * Created with the no-argument constructor, so it runs tasks on the looper of the thread that
	 * constructs the activity; onDestroy removes its pending tasks and then sets it to null.
	 */
	Handler uiHandler = new Handler();
	/**
	 * Countdown length from onTableConfig, passed to moveToSeatAndStart after each move.
	 */
	int turnTimeLimit = 0;
	private float designWidth = 800.0F;
	private float designHeight = 480.0F;
	/**
	 * Set in a() when the display is under 480 pixels high. It turns off emotions and the seating
	 * controls and shifts several layouts.
	 */
	private boolean isSmallScreen = false;
	/**
	 * Option used by most atlases; addAvatar builds its atlas with a different one.
	 */
	private org.andengine.opengl.texture.f textureOptions = org.andengine.opengl.texture.f.f;
	String fontFile = "aria.ttf";
	/**
	 * Posted at once by startTimerCountdown, after any pending copy is removed; onDestroy removes
	 * it.
	 */
	private Runnable timerTask = new CountdownRunnable(this);
	/**
	 * Posted 700 ms after loadBackground and removed in onDestroy.
	 */
	Runnable clearBackgroundTask = new PostBackgroundRunnable(this);
	/**
	 * Groups thousands with commas and shows no decimals, so 1234567 becomes 1,234,567; used for
	 * seat money and timestamps.
	 */
	NumberFormat moneyFormat = new DecimalFormat("#,###,###,###");
	/**
	 * Posted through startTourClock, and cancelled by onTimedGame with a non-positive value and by
	 * onDestroy.
	 */
	Runnable tourClockTask = new TourClockTask(this);
	/**
	 * Scale for the deck cards in the middle. It is 0 until onCardsDiscard sets 0.7, so the
	 * offsets in onPlayerTurn and onScoreUpdate are 0 before a deal.
	 */
	float cardScale = 0.0F;
	/**
	 * Replaced in e() by the pixel text size of betTitleText.
	 */
	float nameTextSize = 15.0F;
	/**
	 * Cleared by setupGame; the next toggleSpecialMode builds overlayLayer and sets it.
	 */
	private boolean isPlayBoardStarted = false;
	/**
	 * Added to every row's y in layoutRowsAnimated, so row 0 sits 65 units down.
	 */
	private int seatYOffset = 65;
	/**
	 * Once set, confirmExit returns at once; quitTable, leaveToAutoTour and showRechargeDialog set
	 * it.
	 */
	boolean isLeaving = false;
	/**
	 * Sound resource queue: playFirstSound plays the first entry, and onCompletion walks
	 * soundIndex through the rest. prepareSound empties it so that a single sound does not chain
	 * on.
	 */
	private List<Integer> soundIds = new ArrayList<>();
	/** Sound index */
	private int soundIndex = 0;
	/**
	 * Set by onTimedGame; it blocks the ga panel and adds a timestamp line in createSeatView.
	 */
	boolean isTimedGame = false;
	/**
	 * Latest password from onNotice, put into the field each time the password dialog opens.
	 */
	private String passwordText = "";

	/**
	 * Reads the saved server, index, room and table from the user_info_chanhd preferences, each
	 * defaulting to 1. a() calls it, and leaveToAutoTour writes idServer 6 into the same file.
	 */
	private void loadPreferences() {
		final SharedPreferences prefs = getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
		serverId = prefs.getInt("idServer", 1);
		serverIndex = prefs.getInt("indexServer", 1);
		roomId = prefs.getInt("idRoom", 1);
		tableId = prefs.getInt("idTable", 1);
	}

	private void loadAnimations() {
		zoomInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_out);
		zoomInAnim.setAnimationListener(new RoundEndAnimationListener(this));
		chiuZoomAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.chiu_zoom_in_out);
		chiuZoomAnim.setAnimationListener(new TurnAnimationListener(this));
	}

	/**
	 * The scene touch handler calls this whenever settingBoxView is visible, so any tap on the
	 * board closes the setting box.
	 */
	final void refreshOnUi() {
		runOnUiThread(new HideSettingBoxTask(this));
	}

	/*
	 * Send card
	 */
	private void sendCardPlay() {
		// Nothing is sent unless a hand card is held in selectedCard and still raised.
		// cardSelected is cleared before the turn check, so a press out of turn also cancels a
		// pending tap toggle; the server receives the card id and group from getState() and
		// getCount().
		if (selectedCard == null)
			return;

		if (!selectedCard.isSelected())
			return;

		cardSelected = false;
		if (actingPlayerId == myPlayerId) {
			gameClient.sendMove(selectedCard.getState(), selectedCard.getCount());
		} else
			showInfo("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
	}

	private void sendCardAlternate() {
		// Same guards as sendCardPlay, but the card goes out through sendAction; onActionLeftClick
		// calls it when the left button carries the btn_anbai image.
		if (selectedCard == null)
			return;

		if (!selectedCard.isSelected())
			return;
		cardSelected = false;
		if (actingPlayerId == myPlayerId) {
			gameClient.sendAction(selectedCard.getState(), selectedCard.getCount());
		} else
			showInfo("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
	}

	/**
	 * The acting seat's location is stored in lastLocation so that the next stack update works on
	 * that seat's stack; out of turn only a notice appears.
	 */
	final void sendDraw() {
		if (actingPlayerId == myPlayerId) {
			gameClient.sendCheck();
			lastLocation = getSeatById(actingPlayerId).getLocation();
		} else
			showInfo("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
	}

	private void sendCardSubmit() {
		// Unlike sendCardPlay, it also needs waitingForPlay and compares targetPlayerId rather
		// than actingPlayerId. After sending, cardSubmitPending is cleared, so the next left press
		// goes through sendCardPlay.
		if (!waitingForPlay)
			return;
		if (selectedCard == null)
			return;

		if (!selectedCard.isSelected())
			return;

		cardSelected = false;
		if (targetPlayerId == myPlayerId) {
			gameClient.sendDiscard(selectedCard.getState(), selectedCard.getCount());
			cardSubmitPending = false;
		} else
			showInfo("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
	}

	/**
	 * Hides the response buttons first, then sends the reveal request.
	 */
	final void sendEndRound() {
		clearTurnUi();
		gameClient.sendReveal();
	}

	/*
	 * Send pass
	 */
	private void sendPass() {
		// Clears cardSelected even out of turn, then sends a fold only while the local player is
		// acting.
		cardSelected = false;
		if (actingPlayerId == myPlayerId) {
			gameClient.sendFold();
		} else
			showInfo("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
	}

	/**
	 * sendAccept and sendDecline send sendLeave and sendDraw respectively, then hide the response
	 * buttons.
	 */
	final void sendAccept() {
		gameClient.sendLeave();
		clearTurnUi();
	}

	final void sendDecline() {
		gameClient.sendDraw();
		clearTurnUi();
	}

	/**
	 * Only the first raised card is reset, because the loop stops there; the touch handler calls
	 * this before raising another card, so at most one card is raised at a time. The card gets a
	 * 0.05 s modifier ending at selectedX, selectedY.
	 */
	private void resetSelection() {
		if (handCards == null || handCards.size() == 0)
			return;
		for (MarkedSprite sprite : handCards) {
			if (sprite.isSelected()) {
				sprite.a(new org.andengine.entity.modifier.v(0.05F, sprite.s(), selectedX, sprite.t(), selectedY));
				sprite.setSelected(false);
				break;
			}
		}
	}

	/**
	 * Resets per-board state before the seats are drawn. The old executor is shut down and a
	 * five-thread pool replaces it, stack and seat positions are recomputed for the screen size,
	 * and the timer sprite and text are recreated, so scene and timerRegion must already exist.
	 * The sprite lists are replaced without touching their old contents, so clearBoardSprites must
	 * run first when a board already exists.
	 */
	private void setupGame() {
		clearTurnUi();
		showLoading();
		shutdownExecutor();
		executor = Executors.newFixedThreadPool(5);
		handCards = new ArrayList<MarkedSprite>();
		SpriteStacker.initLayout(screenHeight, screenWidth, isSmallScreen);
		PlayerPositions.init(screenHeight, screenWidth);
		this.seatSprites = new ArrayList<org.andengine.entity.sprite.e>();
		this.tableSprites = new ArrayList<org.andengine.entity.sprite.e>();
		this.playerCardGroups = new ArrayList<CardGroup>();
		cardSubmitPending = false;
		canPickRowA = false;
		canPickRowB = false;
		isWatching = false;
		myPlayerOut = false;
		waitingForPlay = false;
		isSideBarVisible = false;
		gameInProgress = false;
		pendingFlag = false;
		isPlayBoardStarted = false;
		targetPlayerId = 0;
		soundIndex = 0;
		showStartupUi();
		disableStopButton();
		hideInviteButtons();
		createTimerViews();
	}

	/**
	 * Loads the three effect strips into effectAtlas; later calls skip the work because
	 * effectAtlas is no longer null. A build failure goes to Debug.b.
	 */
	private void loadCardTextures() {
		if (this.effectAtlas == null) {
			org.andengine.opengl.texture.atlas.bitmap.b.a("gfx/");

			effectAtlas = new org.andengine.opengl.texture.atlas.bitmap.c(v(), 512, 256, org.andengine.opengl.texture.f.f);

			mouthRegion = org.andengine.opengl.texture.atlas.bitmap.b.a(effectAtlas, this, "a_va_mieng.png", 7, 1);
			historyRegion = org.andengine.opengl.texture.atlas.bitmap.b.a(effectAtlas, this, "a_lich_su.png", 5, 1);
			smokeRegion = org.andengine.opengl.texture.atlas.bitmap.b.a(effectAtlas, this, "a_co_khoi.png", 7, 1);

			try {
				this.effectAtlas.a(new org.andengine.opengl.texture.atlas.buildable.builder.a(0, 0, 1));
				this.effectAtlas.g();
			} catch (final ITextureAtlasBuilder$TextureAtlasBuilderException e) {
				Debug.b(e);
			}
		}
	}

	final void showChiuButton() {
		runOnUiThread(new ShowChiuButtonRunnable(this));
	}

	/**
	 * Both entities are created with b(false) and given d() values 120000 and 110000;
	 * moveToSeatAndStart calls b(true) on both when a turn starts.
	 */
	private void createTimerViews() {
		timerSprite = new org.andengine.entity.sprite.e(0, 0, timerRegion.a(), u());
		countdownText = new a_2(0, 0, titleFont, "", 2, vertexBuffer);
		scene.c(countdownText);
		scene.c(timerSprite);

		countdownText.d(120000);
		timerSprite.d(110000);
		countdownText.b(false);
		timerSprite.b(false);
		requestEngineUpdate();
	}

	/** Set time position */
	final void centerTimerText() {
		// startTimerCountdown calls this before every countdown, after moveToSeatAndStart or
		// showCountdown has placed timerSprite.
		float x = timerSprite.s() + timerRegion.e() / 2 - countdownText.e() / 2;
		x = x - 4;
		float y = timerSprite.t() + timerRegion.f() / 2 - countdownText.g() / 2;
		y = y + 5;
		countdownText.b(x, y);
	}

	/*
	 * Load backgrounds
	 */
	private void loadBackground() {

		// e() uses the same file as the render surface's background drawable. The atlas is 800 x
		// 480 and the region covers all of it, while the sprite is sized to screenWidth by
		// screenHeight; clearBackgroundTask is posted 700 ms later.
		String bgName = getBackgroundName(serverId);
		backgroundAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 800, 480, textureOptions);
		org.andengine.opengl.texture.atlas.bitmap.b.a("gfx/");
		org.andengine.opengl.texture.atlas.bitmap.b.a(backgroundAtlas, this, bgName, 0, 0);
		backgroundRegion = org.andengine.opengl.texture.a.e.a(backgroundAtlas, 0, 0, 800, 480, false);
		backgroundAtlas.g();
		scene.a(new org.andengine.entity.b.a.h(new org.andengine.entity.sprite.e(0, 0, screenWidth, screenHeight,
				backgroundRegion.a(), u())));
		uiHandler.postDelayed(clearBackgroundTask, 700L);
	}

	/**
	 * Hide invite buttons
	 */
	private void hideInviteButtons() {
		runOnUiThread(new HideInviteButtonsRunnable(this));
	}

	/**
	 * Disable stop button
	 */
	private void disableStopButton() {
		runOnUiThread(new DisableStopButtonTask(this));
	}

	/**
	 * Position of a seat on the board
	 */
	private PointF getSeatPosition(Location location) {
		// Left and right seats subtract half of f() and add 27. Up subtracts half of e().
		// Player_down is centred on screen for a watcher; otherwise it sits 144 + 60 plus e()
		// before seatX. Any other location returns (0, 0).
		ConfigLocation configLoc = ConfigLocation.forLocation(location, screenHeight, screenWidth);
		PointF pos = new PointF();
		if (location == Location.Player_left) {
			pos.x = configLoc.pivotX;
			pos.y = configLoc.pivotY - seatFrameRegion.f() / 2 + 27;
		} else if (location == Location.Player_up) {
			pos.x = configLoc.pivotX - seatFrameRegion.e() / 2;
			pos.y = configLoc.pivotY;
		} else if (location == Location.Player_right) {
			pos.x = configLoc.pivotX - seatFrameRegion.e();
			pos.y = configLoc.pivotY - seatFrameRegion.f() / 2 + 27;
		} else if (location == Location.Player_down) {
			if (isWatching) {
				pos.x = (screenWidth - seatFrameRegion.e()) / 2;
			} else
				pos.x = configLoc.pivotX - 144.0F - seatFrameRegion.e() - 60;
			pos.y = configLoc.pivotY - seatFrameRegion.f();
		}
		return pos;
	}

	/*
	 * Create a new card sprite
	 */
	MarkedSprite createCardSprite(Card card) {
		// The texture comes from cardTextures, the state from idCard and the count from idGroup,
		// which are the two values the send methods transmit. On small screens h() gets 1.4.
		final MarkedSprite cardSprite = new SelectableCardSprite(this, handOrigin.x, handOrigin.y,
				this.cardTextures.get(card).a(), this.u());
		if (isSmallScreen)
			cardSprite.h(1.4F);
		cardSprite.setState(card.idCard);
		cardSprite.setCount(card.idGroup);
		return cardSprite;
	}

	private void handleTouch(float pX, float pY) {

		// Every seat sprite that contains the point sends its text as a chat message;
		// createSeatView sets that text to the full player title, so tapping a seat sends that
		// player's name.
		for (Match match : seats) {
			CardSprite sprite = match.getCardSprite();
			if (sprite.a(pX, pY)) {
				Log.e("abc", "trung");
				gameClient.sendChatMessage(sprite.text);
			}
		}
	}

	/**
	 * describeCards turns the card ids into the text of the title line. A gaCount of 0 leaves the
	 * ga part out, and a non-empty extra is appended after a comma. The sound queue is replaced by
	 * the cards' sounds and the first one starts, with onCompletion playing the rest. A
	 * warnPlayerId of -1, or an id with no seat, shows no warning line.
	 */
	void showBetMessage(int playerId, int points, int gaCount, int warnPlayerId, List<Integer> cards,
			String message, String extra) {
		String betString = ChanSelection.describeCards(cards);
		Match player = getSeatById(playerId);
		if (player != null) {
			String betValue = "";
			if (gaCount != 0)
				betValue = gaCount + " G\u00e0";
			if (extra != null && extra.length() > 0)
				betValue = betValue + ", " + extra;
			betTitleText.setText(player.getTitle() + " \u00d9: " + betString);
			pointText.setText(points + " \u0110i\u1ec3m " + betValue);
			soundIds = ChanSelection.toRawResources(cards);
			playFirstSound();
			if (warnPlayerId != -1) {
				Match warnPlayer = getSeatById(warnPlayerId);
				if (warnPlayer != null) {
					String notice = "Ch\u00fa \u00fd: " + warnPlayer.getTitle() + " " + message;
					messageText.setText(notice);
					messageText.setVisibility(View.VISIBLE);
				}
			}
			postInfoRefresh();
		}
	}

	/**
	 * Same layout as showBetMessage: the title shows the declared cards, and the message line
	 * shows the wrongCards text above the server message. No sound is played.
	 */
	void showTurnResult(int playerId, int points, int gaCount, List<Integer> declaredCards,
			List<Integer> wrongCards, String message) {
		String declaredString = ChanSelection.describeCards(declaredCards);
		String wrongCardString = ChanSelection.describeCards(wrongCards);
		Match player = getSeatById(playerId);
		if (player != null) {
			String betValue = "";
			if (gaCount != 0)
				betValue = gaCount + " G\u00e0";
			postInfoRefresh();
			betTitleText.setText(player.getTitle() + " X\u01b0\u1edbng: " + declaredString);
			pointText.setText(points + " \u0110i\u1ec3m " + betValue);
			messageText.setText("C\u01b0\u1edbc sai: " + wrongCardString + "\n" + message);
			messageText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each effect for a seated player loads its strip into a new atlas sized tileWidth by
	 * tileHeight; an id with no seat loads nothing. delay is integer division: with ay() at 2 it
	 * is 3000 / 200 = 15. Offsets depend on the seat side, and nothing is positioned or animated
	 * without a seat sprite.
	 */
	private void showEffect(int playerId, String filegfx, int frameCount, int tileWidth, int tileHeight) {
		org.andengine.opengl.texture.atlas.bitmap.b.a("gfx/");
		org.andengine.opengl.texture.atlas.bitmap.a effectTexture = new org.andengine.opengl.texture.atlas.bitmap.a(v(),
				tileWidth, tileHeight, org.andengine.opengl.texture.f.f);
		org.andengine.opengl.texture.a.g effectRegion = org.andengine.opengl.texture.atlas.bitmap.b.a(effectTexture,
				getAssets(), filegfx, 0, 0, frameCount, 1);
		final Match player = getSeatById(playerId);
		if (player != null) {
			effectTexture.g();
			final org.andengine.entity.sprite.a_2 tiledSprite = new org.andengine.entity.sprite.a_2(100, 220,
					effectRegion, u());
			scene.c(tiledSprite);
			int total = 3000;
			int delay = total / (tiledSprite.ay() * 100);
			CardSprite cardSprite = player.getCardSprite();
			if (cardSprite != null) {
				if (player.getLocation() == Location.Player_left) {
					tiledSprite.b(cardSprite.s() + 10, cardSprite.t() - 30);
				} else if (player.getLocation() == Location.Player_up) {
					tiledSprite.b(cardSprite.s() + 10, cardSprite.t() + 20);
				} else if (player.getLocation() == Location.Player_right) {
					tiledSprite.b(cardSprite.s() - 10, cardSprite.t() - 30);
				} else {
					tiledSprite.b(cardSprite.s(), cardSprite.t() - 30);
				}
				tiledSprite.h(1.5F);
				tiledSprite.a(100L, delay, new PopupAnimationListener(this, tiledSprite, effectTexture));
			}
		}
	}

	/**
	 * Takes three sprites of dealtCardId out of the hand and sends them to the seat's next
	 * PlayerPositions slot. With point.y 200 and cardSpacing 30, gap is 10 and the y values are
	 * 190, 180 and 170; i is increased before d(), so they get lastPlayedCard.r() minus 2, 3 and
	 * 4. lastPlayedCard goes to the same point, and the rest of the hand is rearranged from
	 * cardIds.
	 */
	private void dealCards(int playerId, List<Card> cardIds) {
		PointF point = PlayerPositions.advance(getSeatById(playerId).getLocation());
		lastPlayedCard.h(tableScale);
		lastPlayedCard.a(new org.andengine.entity.modifier.v(0.5F, lastPlayedCard.s(), point.x, lastPlayedCard.t(),
				point.y));
		List<MarkedSprite> dealCards = new ArrayList<MarkedSprite>();
		for (int i = 0; i < 3; i++) {
			dealCards.add(takeCardSprite(dealtCardId));
		}
		float gap = cardSpacing / 3;
		int i = 1;
		for (MarkedSprite dealCard : dealCards) {
			tableSprites.add(dealCard);
			float y = point.y - i * gap;
			PointF deposit = new PointF(point.x, y);
			i++;
			dealCardTo(dealCard, deposit);
			dealCard.d(lastPlayedCard.r() - i);
		}
		requestEngineUpdate();
		rearrangeHand(cardIds, false);
	}

	/**
	 * Both callers' values are stored as tourSecondsLeft, and the post itself has no delay.
	 * Removing tourClockTask first keeps at most one copy pending on uiHandler.
	 */
	private void startTourClock(final int seconds, boolean initialDeal) {
		try {
			pendingFlag = initialDeal;
			tourSecondsLeft = seconds;
			this.uiHandler.removeCallbacks(tourClockTask);
			this.uiHandler.postDelayed(tourClockTask, 0L);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void bindDragListener(final ImageView view) {
		view.setOnTouchListener(new PlayButtonTouchListener(this, view));
	}

	private void setImageOnUi(final ImageView view, final int resId) {
		runOnUiThread(new ShowImageTask(this, view, resId));
	}

	/**
	 * Lays the cards out in a new entity: x starts at -((count - 1) * 13 / 2) in integer
	 * arithmetic and grows by 13, so five cards sit at -26, -13, 0, 13 and 26; the local cardStep
	 * hides the field of the same name. The group gets 90, 180 or 270 through c() for the left, up
	 * and right seats and is placed with b() at offsets from getSeatPosition. Everything goes onto
	 * overlayLayer, so toggleSpecialMode must have created it.
	 */
	private void showPlayerCards(CardGroup cardGroup) {
		Match player = getSeatById(cardGroup.getIndex());
		if (player == null)
			return;
		final org.andengine.entity.a_2 spriteGroup = new org.andengine.entity.a_2();
		List<Card> cards = cardGroup.getCards();
		int cardStep = 13;
		int cardHeight = 144;
		int count = cards.size();
		float pX = (count - 1) * cardStep / 2 * -1;

		for (int i = 0; i < count; i++) {
			Card card = cards.get(i);
			org.andengine.entity.sprite.e sprite = new org.andengine.entity.sprite.e(0, 0,
					this.cardTextures.get(card).a(), u());
			sprite.h(0.9f);
			sprite.c(pX);
			sprite.c(sprite.e() / 2, sprite.g());
			pX = pX + cardStep;
			spriteGroup.c(sprite);
		}

		PointF deposit = getSeatPosition(player.getLocation());
		if (player.getLocation() == Location.Player_left) {
			spriteGroup.c(90);
			spriteGroup.b(deposit.x + 185, deposit.y + 30);
		} else if (player.getLocation() == Location.Player_up) {
			spriteGroup.c(180);
			spriteGroup.b(deposit.x + 65, deposit.y + cardHeight * 0.9f + 60);
		} else if (player.getLocation() == Location.Player_right) {
			spriteGroup.c(270);
			spriteGroup.b(deposit.x - 95, deposit.y + 70);
		} else {
			spriteGroup.b(screenWidth / 2 - 20, deposit.y - 70);
		}
		overlayLayer.d(-100);
		overlayLayer.c(spriteGroup);
		scene.U();
	}

	/**
	 * Each seat gets two new 128 x 128 atlases, kept in seatAtlases so that clearBoardSprites can
	 * unload them. level % 8 from 1 to 5 picks a badge file, and bits 3 to 6 of the full level
	 * pick an effect strip, with bit 3 winning and adding none. Example: level 17 gives 17 % 8 = 1
	 * for the first badge file; 17 >> 3 = 2 is even, and 17 >> 4 = 1 picks the smoke strip.
	 */
	private void createSeatView(Match playerInfo) {
		org.andengine.entity.sprite.a_2 playerStateSprite = null;
		int level = playerInfo.getLevel();
		level = level % 8;
		org.andengine.opengl.texture.atlas.bitmap.a textureAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(),
				128, 128, org.andengine.opengl.texture.f.f);
		org.andengine.opengl.texture.atlas.bitmap.a objAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128,
				128, org.andengine.opengl.texture.f.f);
		textureAtlas.g();
		objAtlas.g();
		seatAtlases.add(textureAtlas);
		seatAtlases.add(objAtlas);
		org.andengine.opengl.texture.a.b badgeTexture = null;
		if (level == 1) {
			badgeTexture = org.andengine.opengl.texture.atlas.bitmap.b.a(textureAtlas, this, "platinum.png", 0, 0);
		} else if (level == 2) {
			badgeTexture = org.andengine.opengl.texture.atlas.bitmap.b.a(textureAtlas, this, "kimcuong.png", 0, 0);
		} else if (level == 3) {
			badgeTexture = org.andengine.opengl.texture.atlas.bitmap.b.a(textureAtlas, this, "vang.png", 0, 0);
		} else if (level == 4) {
			badgeTexture = org.andengine.opengl.texture.atlas.bitmap.b.a(textureAtlas, this, "bac.png", 0, 0);
		} else if (level == 5) {
			badgeTexture = org.andengine.opengl.texture.atlas.bitmap.b.a(textureAtlas, this, "dong.png", 0, 0);
		}
		// level is read again because the badge test reduced it modulo 8, which would clear every
		// bit tested below.
		level = playerInfo.getLevel();
		if ((level >> 3) % 2 == 1) {

		} else if ((level >> 4) % 2 == 1) {
			this.loadCardTextures();
			playerStateSprite = new org.andengine.entity.sprite.a_2(0, 0, smokeRegion, u());
		} else if ((level >> 5) % 2 == 1) {
			this.loadCardTextures();
			playerStateSprite = new org.andengine.entity.sprite.a_2(0, 0, mouthRegion, u());
		} else if ((level >> 6) % 2 == 1) {
			this.loadCardTextures();
			playerStateSprite = new org.andengine.entity.sprite.a_2(0, 0, historyRegion, u());
		}
		CardSprite playerSprite = new CardSprite(0, 0, seatFrameRegion.a(), u());
		// Titles longer than nine characters are cut to nine for the label, while the full title
		// goes into playerSprite.text.
		String playerName = playerInfo.getTitle().length() > 9 ? playerInfo.getTitle().substring(0, 9)
				: playerInfo.getTitle();
		a_2 nameText = new a_2(0, 0, nameFont, playerName, u());
		a_2 pointText = new a_2(0, 0, nameFont, moneyFormat.format(playerInfo.getRatio()), u());
		PointF coordinate = getSeatPosition(playerInfo.getLocation());
		playerSprite.text = playerInfo.getTitle();
		playerSprite.b(coordinate.x, coordinate.y);
		playerSprite.setAnchor(coordinate);
		nameText.b(seatFrameRegion.e() / 2 - nameText.e() / 2, 6);
		pointText.b(seatFrameRegion.e() / 2 - pointText.e() / 2, seatFrameRegion.f() - pointText.g() - 15);
		// Servers 5 and 6 and timed games get a third line under the money. On servers 5 and 6 it
		// is the timestamp split by toSignedSeconds and millisRemainder; otherwise it is the
		// formatted timestamp.
		if (serverId == 5 || serverId == 6 || isTimedGame) {
			pointText.b(pointText.s(), pointText.t() - 5);
			String value = moneyFormat.format(playerInfo.getTimestamp());
			if (serverId == 5 || serverId == 6)
				value = AppUtils.toSignedSeconds(playerInfo.getTimestamp()) + "/"
						+ AppUtils.millisRemainder(playerInfo.getTimestamp());
			a_2 winText = new a_2(0, 0, smallFont, value, u());
			winText.b(seatFrameRegion.e() / 2 - winText.e() / 2, pointText.t() + pointText.g() - 2);
			winText.d(100);
			playerSprite.c(winText);
		}
		// The avatar loads on the executor at (17, 28) inside the seat, sized 52 x 52, so the seat
		// is shown before its picture arrives.
		PointF avatarCoordinate = new PointF(17, 28);
		loadAvatarAsync(playerSprite, playerInfo, avatarCoordinate, 52, 52);
		playerSprite.c(nameText);
		playerSprite.c(pointText);
		org.andengine.entity.sprite.e spriteFrame = new org.andengine.entity.sprite.e(0, 0, avatarFrameRegion, u());
		playerSprite.c(spriteFrame);
		spriteFrame.d(50);
		nameText.d(100);
		pointText.d(100);
		playerSprite.U();
		if (playerStateSprite != null) {
			playerStateSprite.d(200);
			playerStateSprite.b(-15, 45);
			playerSprite.c(playerStateSprite);
			playerSprite.U();
			playerStateSprite.a(100L, true);
		}
		if (badgeTexture != null) {

			org.andengine.entity.sprite.e stateSprite = new org.andengine.entity.sprite.e(0, 40, badgeTexture, u());
			stateSprite.d(100);
			playerSprite.c(stateSprite);
			playerSprite.U();
		}
		// A seat with getSeatIndex() == 0 gets the home icon; this is the same test isHostSeat uses.
		if (playerInfo.getSeatIndex() == 0) {
			org.andengine.opengl.texture.a.b buttonRegion = org.andengine.opengl.texture.atlas.bitmap.b.a(objAtlas,
					this, "icon_home.png", 0, 0);
			org.andengine.entity.sprite.e iconHome = new org.andengine.entity.sprite.e(70, 40, buttonRegion, u());
			iconHome.d(100);
			playerSprite.c(iconHome);
			playerSprite.U();
		}
		playerSprite.label = pointText;
		this.seatSprites.add(playerSprite);
		playerInfo.setCardSprite(playerSprite);
		// getSeatById and findMySeatIndex match on getPlayerId(), so the sprite carries that value
		// as index. swapSeats exchanges it.
		playerSprite.index = playerInfo.getPlayerId();
		scene.c(playerSprite);
	}

	/**
	 * Builds a new atlas for avatar.jpg on every call and attaches the picture to the seat sprite
	 * at the given box with d(10); the picture is also stored on the player through setIcon.
	 */
	void addAvatar(Match player, org.andengine.entity.sprite.e sprite, float x, float y, int width,
			int height) {
		org.andengine.opengl.texture.atlas.bitmap.a textureAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(),
				128, 128, org.andengine.opengl.texture.f.b);
		textureAtlas.g();
		org.andengine.opengl.texture.a.b icon = org.andengine.opengl.texture.atlas.bitmap.b.a(textureAtlas, this,
				"avatar.jpg", 0, 0);
		org.andengine.entity.sprite.e gravatar = new org.andengine.entity.sprite.e(x, y, width, height, icon, u());
		gravatar.d(10);
		sprite.c(gravatar);
		sprite.U();
		player.setIcon(gravatar);
	}

	/*
	 * Show action button
	 */
	void showActionButton(TypeAction typeAction) {
		// an and danh change the left button, boc and duoi the right one; onActionLeftClick and
		// onActionRightClick switch on each button's tag against these same drawable ids.
		if (typeAction == TypeAction.an)
			setImageOnUi(leftActionButton, R.drawable.btn_anbai);
		else if (typeAction == TypeAction.danh) {
			setImageOnUi(leftActionButton, R.drawable.btn_danh);
		} else if (typeAction == TypeAction.boc)
			setImageOnUi(rightActionButton, R.drawable.btn_bocbai);
		else if (typeAction == TypeAction.duoi)
			setImageOnUi(rightActionButton, R.drawable.btn_duoi);
	}

	/**
	 * Positions are compared as integers. Another seat, other than the dragged one and the bottom
	 * seat, within 50 units on both axes triggers a swap; a drop at (300, 100) beside a seat at
	 * (320, 130) differs by 20 and 30, so they swap. With no such seat the dragged one goes back
	 * to its anchor.
	 */
	void settleSeat(CardSprite playerSprite) {
		if (playerSprite == null || seats == null)
			return;
		int x = (int) playerSprite.s();
		int y = (int) playerSprite.t();
		boolean canMove = true;
		for (Match player : seats) {
			CardSprite sprite = player.getCardSprite();
			if (sprite.equals(playerSprite))
				continue;
			if (player.getLocation() == Location.Player_down)
				continue;
			int x1 = (int) sprite.s();
			int y1 = (int) sprite.t();
			if (Math.abs(x1 - x) < 50 && Math.abs(y1 - y) < 50) {
				canMove = false;
				// Đổi chỗ
				swapSeats(playerSprite, sprite);
				break;
			}
		}
		if (canMove) {
			moveSeatTo(playerSprite, playerSprite.getAnchor());
		}
	}

	private void moveSeatTo(CardSprite sprite, PointF pointF) {
		sprite.a(new org.andengine.entity.modifier.v(0.2F, sprite.s(), pointF.x, sprite.t(), pointF.y));
	}

	/**
	 * Each sprite heads for the other's anchor and their index values are exchanged. The ids are
	 * then sent in seats order from index 1, leaving out index 0, which is the local seat after
	 * sortSeats. Example: seats [me, A with index 5, B with index 7]; swapping A and B sends [7,
	 * 5].
	 */
	private void swapSeats(CardSprite playerSprite, CardSprite sprite) {
		if (seats == null)
			return;
		moveSeatTo(playerSprite, sprite.getAnchor());
		moveSeatTo(sprite, playerSprite.getAnchor());
		// Switch position in list
		int temp = playerSprite.index;
		playerSprite.index = sprite.index;
		sprite.index = temp;
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 1; i < seats.size(); i++) {
			Match player = seats.get(i);
			CardSprite p = player.getCardSprite();
			if (p != null)
				ids.add(p.index);
		}
		gameClient.sendSelection(ids);
	}

	/**
	 * Shifts the sprite 30 units at once along the angle u() + 270 degrees. With u() at 0 that
	 * angle is 270, so cos is 0 and sin is -1, and only the y value falls by 30. nudgeSprite does
	 * the same with a 0.05 s modifier and saves the old spot.
	 */
	void nudgeCard(MarkedSprite cardSprite) {
		double degree = cardSprite.u() + 270.0F;
		double rad = Math.toRadians(degree);
		double dx = Math.cos(rad);
		double dy = Math.sin(rad);
		float distance = 30;
		float pivotX = (float) (cardSprite.s() + dx * distance);
		float pivotY = (float) (cardSprite.t() + dy * distance);
		cardSprite.b(pivotX, pivotY);
	}

	private void dealCardTo(MarkedSprite sprite, PointF deposit) {
		this.animateCardTo(sprite, deposit, false);
	}

	/**
	 * The modifier goes 300 units along u() + 270 degrees over 0.4 s while a value runs from 1.0
	 * to the target, then over another 0.4 s to the deposit while u() runs to 0. The target is
	 * tableScale + 0.05, or tableScale when keepScale is set. A null deposit takes the next spot
	 * on the bottom seat's SpriteStacker stack. The sprite leaves handCards, and any exception is
	 * swallowed.
	 */
	private void animateCardTo(final MarkedSprite sprite, PointF deposit, boolean keepScale) {
		try {
			float target = tableScale + 0.05f;
			if (keepScale)
				target = tableScale;
			if (deposit == null) {
				deposit = SpriteStacker.addSprite(sprite, Location.Player_down);
			}
			double degree = sprite.u() + 270f;
			double radian = Math.toRadians(degree);
			double dx = Math.cos(radian);
			double dy = Math.sin(radian);
			int offset = 300;
			final float s1 = (float) (sprite.s() + dx * offset);
			final float s2 = (float) (sprite.t() + dy * offset);
			sprite.a(new org.andengine.entity.modifier.ak(
					new org.andengine.entity.modifier.y(
							new org.andengine.entity.modifier.v(0.4F, sprite.s(), s1, sprite.t(), s2),
							new org.andengine.entity.modifier.aj(0.4F, 1.0F, target)),
					new org.andengine.entity.modifier.y(
							new org.andengine.entity.modifier.v(0.4F, s1, deposit.x, s2, deposit.y),
							new org.andengine.entity.modifier.ah(0.4F, sprite.u(), 0.0F))));
			handCards.remove(sprite);
			scene.b(sprite);
		} catch (Exception ex) {

		}
	}

	void showMessage(String notice, final boolean updateTable) {
		runOnUiThread(new ToastTask(this, updateTable, notice));
	}

	void layoutRows(List<org.andengine.entity.sprite.e> groupSprite, float row) {
		try {
			layoutRowsAnimated(groupSprite, row, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void layoutRowsAnimated(List<org.andengine.entity.sprite.e> groupSprite, float rowIndex, boolean animate) {
		if (animate)
			hideRowSprites();
		// Leading slots centre the row. With screenWidth 800 and tableScale 0.9 a card takes 36
		// units, 800 / 36 gives 22 slots, and 7 sprites leave (22 - 7) / 2 = 7, so pX is 20 + 7 *
		// 36 = 272.
		float pX = 20;
		float pY = 0;
		int leadingSpace = (int) (screenWidth / (40 * tableScale));
		leadingSpace = (leadingSpace - groupSprite.size()) / 2;
		pX = pX + leadingSpace * (40 * tableScale);
		pY = pY + 144 * tableScale;
		// Row heights at tableScale 0.9: row 1 is 129.6, row 2 adds half a card for 194.4, rows
		// above 2 double to 259.2, and row 0 is 0. seatYOffset and rowIndex * 3 are added
		// afterwards, so row 2 ends at 194.4 + 65 + 6.
		if (rowIndex == 2)
			pY = pY + (144f * 0.5f * tableScale);
		if (rowIndex > 2)
			pY = pY * 2;
		if (rowIndex == 0)
			pY = 0;

		pY = pY + seatYOffset + (rowIndex * 3);
		int count = groupSprite.size();
		for (int i = 0; i < count; i++) {
			org.andengine.entity.sprite.e sprite = groupSprite.get(i);
			float destinationX = 0;
			destinationX = pX + i * (40 * tableScale);
			tableLayer.c(sprite);
			// With animate set, sprites start stacked at pX and slide to their slots over 0.3 + i/15 s,
			// so later cards arrive later. The float division matters: in ints, i/15 would be 0
			// for every i below 15. The last card gets a label sprite one card height below it,
			// tracked in activeSprites. Without animate, sprites are placed directly and tracked in
			// restSprites for updateSpriteVisibility.
			if (animate) {
				sprite.b(pX, pY);
				sprite.a(new org.andengine.entity.modifier.v(0.3F + i * 1.0f / 15, pX, destinationX, pY, pY));
				if (i == count - 1) {
					final float dstAddCardY = pY + 144 * tableScale;
					final org.andengine.entity.sprite.e addSprite = new org.andengine.entity.sprite.e(pX, dstAddCardY,
							labelRegion.a(), u());
					activeSprites.add(addSprite);
					tableLayer.c(addSprite);
					addSprite.a(new org.andengine.entity.modifier.v(i * 1.0f / 15 + 0.3F, pX, destinationX, dstAddCardY,
							dstAddCardY));
				}
			} else {
				restSprites.add(sprite);
				sprite.b(destinationX, pY);
			}
		}
	}

	/**
	 * The sprite becomes lastPlayedCard and leaves the hand. cardStartX is then read from the
	 * first remaining hand card, so the hand must not be empty here; the hand is rearranged from
	 * cardIds.
	 */
	private void playCardFromHand(List<Card> cardIds, MarkedSprite sprite, PointF pointer) {
		if (sprite != null) {
			lastPlayedCard = sprite;
			dealCardTo(sprite, pointer);
			waitingForPlay = false;
			cardStartX = handCards.get(0).u();
			rearrangeHand(cardIds, false);
		}
	}

	/**
	 * The first seat whose title matches ignoring case gets the score; a null list or no match
	 * changes nothing.
	 */
	private void setPlayerScore(List<Match> seats, String playerName, int score) {
		if (seats != null)
			for (int i = 0; i < seats.size(); i++) {
				Match player = seats.get(i);
				if (player.getTitle().equalsIgnoreCase(playerName)) {
					player.setRatio(score);
					break;
				}
			}
	}

	/**
	 * A size mismatch rebuilds the hand on the executor through dispatchCards. Equal sizes reuse
	 * the sprites in server order: cardStartX starts at -(n - 1) * cardStep / 2, -56.25 for 10
	 * cards at 12.5, each card gets the running value through c(), d() from 50 upward and
	 * nudgeCard, and cardStartX grows by cardStep. Every card in cards must still be in handCards,
	 * since takeCardSprite returns null otherwise.
	 */
	private void rearrangeHand(List<Card> cards, boolean flipFirst) {

		if (handCards.size() != cards.size()) {
			dispatchCards(cards, flipFirst);
		} else {
			cardStartX = (handCards.size() - 1) * cardStep / 2 * -1;
			int zIndex = 50;
			for (MarkedSprite sprite : handCards) {
				scene.b(sprite);
			}
			List<MarkedSprite> sprites = new ArrayList<MarkedSprite>();
			for (Card card : cards) {
				MarkedSprite sprite = takeCardSprite(card.idCard);
				sprite.setSelected(false);
				sprite.b(handOrigin.x, handOrigin.y);
				sprite.setCount(card.idGroup);
				sprite.c(cardStartX);
				sprite.d(zIndex);
				nudgeCard(sprite);
				sprites.add(sprite);
				this.scene.a(sprite);
				cardStartX = cardStartX + cardStep;
				zIndex++;
			}
			// takeCardSprite has already removed each matched sprite from handCards. Anything left
			// over is dropped by clear() before sprites becomes the hand.
			handCards.clear();
			handCards = sprites;
			requestEngineUpdate();
		}
	}

	/**
	 * Post to engine thread
	 */
	void postToEngine(final c_2 c) {
		// Hands RemoveSpriteTask for the entity to a(). Any exception is printed rather than
		// thrown, so callers holding the engine lock still reach unlock.
		try {
			a(new RemoveSpriteTask(this, c));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Saves the current spot in selectedX, selectedY, then sends the sprite distance units along
	 * u() + 270 degrees over 0.05 s; the touch handler uses the saved spot to lower the card
	 * again.
	 */
	private void nudgeSprite(org.andengine.entity.sprite.e sprite, float distance) {
		if (sprite != null) {
			double degree = sprite.u() + 270f;
			double radian = Math.toRadians(degree);
			double dx = Math.cos(radian);
			double dy = Math.sin(radian);
			float pivotX = (float) (sprite.s() + dx * distance);
			double prevPivotY = sprite.t();
			float pivotY = (float) (prevPivotY + dy * distance);
			selectedX = sprite.s();
			selectedY = sprite.t();
			sprite.a(new org.andengine.entity.modifier.v(0.05F, sprite.s(), pivotX, sprite.t(), pivotY));
		}
	}

	/**
	 * Load avatar texture asynchronously
	 */
	private void loadAvatarAsync(org.andengine.entity.sprite.e sprite, Match player, PointF coordinate, final int w,
			final int h) {
		// If the submit fails, for example after shutdownExecutor, the exception is printed and
		// the seat gets no avatar.
		Runnable action = new LoadTextureSpriteRunnable(this, player, coordinate, w, h, sprite);
		try {
			this.executor.execute(action);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Never plays on small screens. The first emotion whose name equals the text ignoring case
	 * plays through showEffect, with its description as the file, its quantity as the frame count,
	 * and its price and rank as tile width and height. Returns whether a match was found.
	 */
	boolean tryEmotion(String text, int playerId) {
		boolean ret = false;
		if (isSmallScreen)
			return ret;
		for (Item emotion : EmotionChatView.emotions) {
			if (text.equalsIgnoreCase(emotion.getItemName())) {
				showEffect(playerId, emotion.getDescription(), emotion.getQuantity(), emotion.getPrice(),
						emotion.getRank());
				ret = true;
				break;
			}
		}
		return ret;
	}

	private void updateSpriteVisibility() {

		if (restSprites == null || activeSprites == null)
			return;
		for (org.andengine.entity.sprite.e activeSprite : activeSprites) {
			activeSprite.b(false);
		}
		for (org.andengine.entity.sprite.e restSprite : restSprites) {
			restSprite.b(true);
		}
	}

	final void showChat() {
		this.runOnUiThread(new ShowChatTask(this));
	}

	final void openTableSettings() {

		// Watchers only get a notice; seated players see the setting box.
		if (isWatching)
			showInfo("B\u1ea1n ch\u1ec9 thay \u0111\u1ed5i \u0111\u01b0\u1ee3c khi l\u00e0 ch\u1ee7 ph\u00f2ng");
		else {
			runOnUiThread(new ShowSettingBoxTask(this));
		}
	}

	/**
	 * Invitations go out only between games; during one the player gets a notice.
	 */
	final void invitePlayers() {
		if (!gameInProgress)
			gameClient.sendShowdown();
		else
			showInfo("B\u1ea1n kh\u00f4ng th\u1ec3 m\u1eddi ch\u01a1i khi v\u00e1n \u0111\u00e1nh \u0111ang di\u1ec5n ra");
	}

	/**
	 * Only the host seat, and only between games, may open the bet panel; openGaDialog adds a
	 * third check that blocks timed games.
	 */
	final void openBetDialog() {
		if (!isHostSeat()) {
			showInfo("B\u1ea1n ch\u1ec9 thay \u0111\u1ed5i \u0111\u01b0\u1ee3c khi l\u00e0 ch\u1ee7 ph\u00f2ng");
			return;
		}

		if (gameInProgress) {
			showInfo("B\u00e0n \u0111ang ch\u01a1i b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c");
			return;
		}
		runOnUiThread(new ShowBetPanelTask(this));
	}

	final void openGaDialog() {
		if (!isHostSeat()) {
			showInfo("B\u1ea1n ch\u1ec9 thay \u0111\u1ed5i \u0111\u01b0\u1ee3c khi l\u00e0 ch\u1ee7 ph\u00f2ng");
			return;
		}

		if (gameInProgress) {
			showInfo("B\u00e0n \u0111ang ch\u01a1i b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c");
			return;
		}

		if (isTimedGame) {
			showInfo("B\u00e0n \u0111ang ch\u01a1i h\u1eb9n gi\u1edd, b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c");
			return;
		}
		runOnUiThread(new ShowGaPanelTask(this));
	}

	final void openChoiceDialog() {
		runOnUiThread(new HideOverlaysTask(this));
	}

	/**
	 * confirmBet and confirmGa read the panel's values, send them as they are and hide the panel.
	 */
	final void confirmBet() {
		PlayerState cuoc = betView.getCuoc();
		gameClient.sendSettings(cuoc);
		betView.setVisibility(View.GONE);
	}

	final void confirmGa() {
		List<Integer> list = gaView.getGa();
		gameClient.sendIdList(list);
		gaView.setVisibility(View.GONE);
	}

	/*
	 * Show list invite
	 */
	final void showInviteList() {
		runOnUiThread(new InviteListRunnable(this));
	}

	final void requestNewRound() {
		gameClient.sendSort();
	}

	final void createInviteView() {
		inviteView = new ListInviteView(this);
		inviteView.bringToFront();
		inviteView.setVisibility(View.GONE);
		this.rootLayout.addView(inviteView, fullScreenParams());
		inviteView.getButtonCancel().setOnTouchListener(new CancelTouchListener(this));
	}

	final void createSetCuocView() {
		betView = new SetCuocView(this);
		betView.bringToFront();
		betView.setVisibility(View.GONE);
		this.rootLayout.addView(betView, fullScreenParams());
		betView.getBtnOk().setOnTouchListener(new OkTouchListener(this));
		betView.getButtonCancel().setOnTouchListener(new CancelPanelTouchListener(this));

	}

	final void createSetGaView() {
		gaView = new SetGaView(this);
		gaView.bringToFront();
		gaView.setVisibility(View.GONE);
		this.rootLayout.addView(gaView, fullScreenParams());
		gaView.getBtnOk().setOnTouchListener(new OkPanelTouchListener(this));
		gaView.getButtonCancel().setOnTouchListener(new GaCancelTouchListener(this));
	}

	final void clearTurnUi() {
		runOnUiThread(new HideResponseButtonsTask(this));
	}

	private void refreshTurnState() {
		runOnUiThread(new HideActionButtonsTask(this));
	}

	final void onActionLeftClick() {
		// The tag is unboxed to int, so a button whose tag was never set throws
		// NullPointerException; a tag matching neither image does nothing.
		switch ((Integer) leftActionButton.getTag()) {
		case R.drawable.btn_anbai:
			sendCardAlternate();
			break;
		case R.drawable.btn_danh:
			onPlayAction();
			break;
		default:
			break;
		}
	}

	/**
	 * While cardSubmitPending is set the press sends a discard; otherwise it sends a normal play.
	 */
	private void onPlayAction() {
		if (cardSubmitPending) {
			sendCardSubmit();
		} else
			sendCardPlay();
	}

	final void onActionRightClick() {
		switch ((Integer) rightActionButton.getTag()) {
		case R.drawable.btn_bocbai:
			sendDraw();
			break;
		case R.drawable.btn_duoi:
			sendPass();
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the keyboard for the chat field, closes the chat and resets the unread counter and its
	 * badge; nothing happens without a chatView.
	 */
	final void hideChatInput() {
		InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (chatView != null) {
			imm.hideSoftInputFromWindow(chatView.getMessageText().getWindowToken(), 0);
			chatView.setVisibility(View.GONE);
			chatView.messageCount = 0;
			msgCountText.setVisibility(View.GONE);
		}
	}

	final ViewGroup.LayoutParams fullScreenParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * An empty message is not sent, but the chat still closes.
	 */
	final void sendChatMessage() {
		if (chatView == null || gameClient == null)
			return;
		String message = chatView.getMessageText().getText().toString();
		if (message.length() > 0) {
			gameClient.sendLimitedText(message);
			chatView.getMessageText().setText("");
		}
		hideChatInput();
	}

	/**
	 * Ignored once isLeaving is set. Server 6 gets a different question, and the OK listener is
	 * replaced on every call.
	 */
	final void confirmExit() {
		if (isLeaving)
			return;
		String message = "B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t kh\u1ecfi b\u00e0n ch\u01a1i?";
		if (serverId == 6)
			message = "B\u1ea1n c\u00f3 ch\u1eafc mu\u1ed1n r\u1eddi kh\u1ecfi gi\u1ea3i \u0111\u1ea5u?";
		noticeView.bringToFront();
		noticeView.showMessage(message);
		noticeView.getBtnOk().setOnClickListener(new NoticeExitClickListener(this));
	}

	/**
	 * isLeaving is set before disconnecting, so the exit prompt stays inert while the activity
	 * finishes.
	 */
	final void quitTable() {
		shutdownExecutor();
		isLeaving = true;
		gameClient.disconnect();
		leaveToServerChoice();
	}

	/**
	 * shutdown lets tasks already queued finish and rejects new ones; any error is printed.
	 */
	private void shutdownExecutor() {
		try {
			if (executor != null)
				this.executor.shutdown();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Asks the server to return to the lobby, when a client exists, before finishing and opening
	 * the table list.
	 */
	final void exitToTableList() {
		shutdownExecutor();
		if (this.gameClient != null) {
			this.gameClient.sendJoinLobby();
		}
		finish();
		startActivity(new Intent(this, ListTableActivity.class));
		overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
	}

	final void sendReady() {
		gameClient.sendDeal();
	}

	/*
	 * Clear board sprites
	 */
	private void clearBoardSprites() {
		// The engine lock from j.d() is held for the whole removal. Seat sprites go first and
		// their atlases are unloaded, then hand and table cards; the dealer, timer and both layers
		// are queued through postToEngine before the scene calls.
		this.runOnUiThread(new HideBettingDialogRunnable(this));
		refreshTurnState();
		Engine$EngineLock lock = j.d();
		lock.lock();
		removeSpritesFromScene(seatSprites);
		for (org.andengine.opengl.texture.atlas.bitmap.a atlas : seatAtlases)
			atlas.h();
		seatAtlases.clear();
		removeCardSprites(handCards);
		removeSpritesFromScene(tableSprites);
		postToEngine(dealerText);
		postToEngine(dealerSprite);
		postToEngine(timerSprite);
		postToEngine(countdownText);
		postToEngine(dealLayer);
		postToEngine(overlayLayer);
		scene.T();
		scene.aq();
		lock.unlock();
	}

	/**
	 * Show response buttons
	 */
	final void showResponseButtons() {
		// Skipped once showPlayerStatus has marked the local seat out.
		if (!myPlayerOut) {
			runOnUiThread(new ShowResponseButtonsTask(this));
		}
	}

	/**
	 * Used by onMeldsRevealed: sorts the seats, gives them locations and seat views, then draws
	 * each seat's table cards.
	 */
	private void reorderSeats() {
		seats = sortSeats(seats);
		assignSeatLocations();
		for (Match player : seats) {
			createCardsForSeat(player);
		}
	}

	/**
	 * Returns false when the local seat is not found. Otherwise getSeatIndex() == 0 marks the host
	 * seat.
	 */
	final boolean isHostSeat() {
		int index = findMySeatIndex(seats);
		if (index < 0)
			return false;
		Match player = seats.get(index);
		return player.getSeatIndex() == 0;
	}

	/**
	 * Seat i takes the i-th constant of Location, so the seat list must not be longer than
	 * Location.values(). Two players always face each other as down and up.
	 */
	private void assignSeatLocations() {
		Location[] arrs = Location.values();
		int playerCount = seats.size();
		if (playerCount == 2) {
			Match firstPlayer = seats.get(0);
			Match secondPlayer = seats.get(1);
			firstPlayer.setLocation(Location.Player_down);
			secondPlayer.setLocation(Location.Player_up);
			createSeatView(firstPlayer);
			createSeatView(secondPlayer);
		} else {
			for (int i = 0; i < playerCount; i++) {
				Match player = seats.get(i);
				player.setLocation(arrs[i]);
				createSeatView(player);
			}
		}
		// Seat dragging, kick buttons and the player count are offered only before a game starts,
		// to a seated player (isWatching false), on screens that are not small, and outside servers 5
		// and 6. The getSeatIndex() == 0 test is the same host-seat test isHostSeat uses.
		if (!isWatching) {
			if (!gameInProgress) {
				if (!isSmallScreen && serverId != 6 && serverId != 5) {
					showSeatTokens();
					Match player = getSeatById(myPlayerId);
					if (player.getSeatIndex() == 0) {
						addKickButtons();
					}
					if (isHostSeat()) {
						showPlayerCount(playerCount);
					}
				}
			}
		}
	}

	/**
	 * addSeatAction skips the local seat, so every other seat gets a kick button.
	 */
	private void addKickButtons() {
		for (Match p : seats) {
			this.addSeatAction(p);
		}
	}

	/**
	 * Dragging needs at least three seats and the local host seat; makeSeatDraggable leaves the
	 * bottom seat out.
	 */
	private void showSeatTokens() {
		Match playerInfo = getSeatById(myPlayerId);
		if (seats.size() >= 3 && playerInfo.getSeatIndex() == 0) {
			for (Match player : seats) {
				makeSeatDraggable(player);
			}
		}
	}

	/**
	 * Undoes the seating touch setup when a deal starts: each seat sprite and each kick button
	 * goes through scene.b(), and the kick buttons also get b(false).
	 */
	private void disableSeatActions() {
		for (Match p : seats) {
			scene.b(p.getCardSprite());
			org.andengine.entity.sprite.e kickButton = p.getCardSprite().overlay;
			if (kickButton != null) {
				scene.b(kickButton);
				kickButton.b(false);
			}
		}
	}

	/**
	 * Moves the local seat sprite to the x a watcher's bottom seat gets, 30 units less in y, with
	 * a large d() value.
	 */
	final void centerMyCard() {
		Match player = getSeatById(myPlayerId);
		if (player != null) {
			float x = (screenWidth - seatFrameRegion.e()) / 2;
			player.getCardSprite().b(x, player.getCardSprite().t() - 30);
			player.getCardSprite().d(100000);
		}
	}

	final void hideMySprite() {
		Match player = getSeatById(myPlayerId);
		if (player != null)
			player.getCardSprite().b(false);
	}

	/**
	 * Skipped until both scene and j exist; RefreshTableTask is handed to j.a().
	 */
	final void requestEngineUpdate() {
		if (scene != null && j != null) {
			j.a(new RefreshTableTask(this));
		}
	}

	/**
	 * The sprite sits at screenWidth / 2 and screenHeight / 2 less half of the region's e() and
	 * f(), with 80 more off y, or 95 on small screens. The text starts as "23" at 70 and 26 units
	 * from the sprite, and the sprite is passed to both scene.a() and scene.c().
	 */
	final void createDealerButton() {

		dealerSprite = new org.andengine.entity.sprite.e(screenWidth / 2 - dealerRegion.e() / 2,
				screenHeight / 2 - dealerRegion.f() / 2 - 80, dealerRegion.a(), u());
		if (isSmallScreen)
			dealerSprite.b(dealerSprite.s(), dealerSprite.t() - 15);
		dealerSprite.a(new DealerTouchListener(this));
		dealerText = new a_2(0, 0, boxFont, "23", 2, u());
		dealerText.b(dealerSprite.s() + 70, dealerSprite.t() + 26);
		scene.a(dealerSprite);
		scene.c(dealerSprite);
		scene.c(dealerText);
		dealerText.d(42);
		dealerSprite.d(40);
		requestEngineUpdate();
	}

	/**
	 * Needs at least two seats; with a null seat list nothing happens.
	 */
	final void requestStartGame() {
		if (seats != null)
			if (seats.size() > 1)
				gameClient.sendAllIn();
			else
				showInfo("B\u00e0n ch\u1ec9 \u0111\u01b0\u1ee3c b\u1eaft \u0111\u1ea7u khi c\u00f3 2 ng\u01b0\u1eddi ch\u01a1i tr\u1edf l\u00ean");
	}

	final void requestRoundStart() {
		refreshCardList(33);
	}

	final void showPendingUi() {
		this.runOnUiThread(new ResetBoardTask(this));
	}

	final void sendCurrentSelection() {
		gameClient.sendCards(gameState.getSelection());
	}

	final void sendEmptySelection() {
		gameClient.sendCards(new ArrayList<Integer>());
	}

	private void postInfoRefresh() {
		this.betTitleText.post(new ResizeTextTask(this));
	}

	/**
	 * Pins the timer at designWidth - 100, 50 and starts a 60-tick countdown.
	 */
	final void showCountdown() {
		timerSprite.b(designWidth - 100, 50);
		startTimerCountdown(60);
	}

	final void createWatchButton() {
		watchButton = new ScaleTouchButton(this, 0, 0, watchButtonRegion.r(), u());
		watchButton.b(designWidth - 125, 400);
		scene.a(watchButton);
		scene.c(watchButton);

	}

	final void createPassButton() {
		passButton = new ScaleTouchSprite(this, 0, 0, iconRegion.a(), u());
		passButton.b(designWidth - 70, 400);
		scene.a(passButton);
		scene.c(passButton);
	}

	private void toggleBetBox() {
		if (isSideBarVisible)
			runOnUiThread(new ToggleBetBoxTask(this));
	}

	/**
	 * Three states. The first call after setupGame builds overlayLayer at the centre and draws
	 * every player's fan from playerCardGroups; later calls switch between tableLayer with
	 * watchButton and overlayLayer, depending on overlayLayer.j(). The bet box is toggled first
	 * when the side bar is visible.
	 */
	final void toggleSpecialMode() {
		if (playerCardGroups == null || tableLayer == null)
			return;
		toggleBetBox();
		if (overlayLayer != null && overlayLayer.j() && isPlayBoardStarted) {
			tableLayer.b(true);
			watchButton.b(true);
			overlayLayer.b(false);
		} else if (overlayLayer != null && !overlayLayer.j() && isPlayBoardStarted) {
			tableLayer.b(false);
			watchButton.b(false);
			overlayLayer.b(true);
		} else {
			isPlayBoardStarted = true;
			tableLayer.b(false);
			overlayLayer = new org.andengine.entity.b.f();
			overlayLayer.h(false);
			overlayLayer.c(screenWidth / 2, screenHeight / 2);
			scene.c(overlayLayer);
			for (CardGroup cardGroup : playerCardGroups) {
				showPlayerCards(cardGroup);
			}
		}
	}

	/**
	 * When watchButton.ax() is 0, the button gets 1 through b() and activeSprites are laid out as
	 * an animated row 1; any other value restores the row visibility and passes the button to
	 * scene.b().
	 */
	final void toggleWatchPanel() {
		if (watchButton.ax() == 0) {
			watchButton.b(1);
			try {
				layoutRowsAnimated(activeSprites, 1.0F, true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			updateSpriteVisibility();
			watchButton.b(false);
			scene.b(watchButton);
		}

	}

	private void hideRowSprites() {

		if (restSprites != null) {
			for (org.andengine.entity.sprite.e sprite : restSprites) {
				sprite.b(false);
			}
		}
	}

	/**
	 * Only the first seven sprites of each group are tested, so each group must hold at least
	 * seven. A hit sends that group's index through selectDeckGroup and stops the search.
	 */
	private void onTouchAt(float pX, float pY) {
		if (canPickRowA && groupSprites != null) {
			for (int j = 0; j < groupSprites.size(); j++) {
				List<org.andengine.entity.sprite.e> sprites = groupSprites.get(j);
				for (int i = 0; i < 7; i++) {
					org.andengine.entity.sprite.e spriteCard = sprites.get(i);
					if (spriteCard.a(pX, pY)) {
						selectDeckGroup(j);
						return;
					}
				}
			}
		}
	}

	final void showPlayerStatusMessage(int playerId, int points, String message) {
		Match player = getSeatById(playerId);
		if (player == null)
			return;
		// Points of 0 show the title line without a point deduction.
		if (points != 0) {
			betTitleText.setText(player.getTitle() + " b\u1ecb \u0111\u00ea\u0300n l\u00e0ng " + points + " \u0111i\u1ec3m");
			pointText.setText("tr\u1eeb " + points + " \u0111i\u1ec3m");
		} else
			betTitleText.setText(player.getTitle() + " b\u1ecb \u0111\u00ea\u0300n l\u00e0ng!");
		postInfoRefresh();
		messageText.setText(message);
		messageText.setVisibility(View.VISIBLE);
	}

	/**
	 * The bubble is placed by seat side from the seat sprite and boxAtlas sizes, the text goes 10
	 * and 2 units inside it, and RemoveSpritesRunnable for both is posted on uiHandler 3000 ms
	 * later. Seats without a sprite show nothing.
	 */
	void showEmotionBubble(int playerId, String message) {
		Match player = getSeatById(playerId);
		if (player != null) {
			CardSprite sprite = player.getCardSprite();
			if (sprite != null) {
				LabelSprite bubble = new LabelSprite(0, 0, bubbleRegion, u());
				a_2 textLabel = new a_2(0, 0, boxFont, "", 33, u());
				bubble.setLabelText(message, textLabel);
				if (player.getLocation() == Location.Player_left) {
					bubble.b(sprite.s(), sprite.t() - bubble.g() - 10);
				} else if (player.getLocation() == Location.Player_up) {
					bubble.b(sprite.s() + boxAtlas.a() + 5, sprite.t() + 25);
				} else if (player.getLocation() == Location.Player_right) {
					bubble.b(sprite.s() - bubble.e() - 10, sprite.t() - boxAtlas.b() / 2 - 20);
				} else {
					bubble.b(sprite.s(), sprite.t() - bubble.g() - 10);
				}
				textLabel.b(bubble.s() + 10, bubble.t() + 2);
				scene.c(bubble);
				scene.c(textLabel);
				RemoveSpritesRunnable clearTask = new RemoveSpritesRunnable(this, textLabel, bubble);
				uiHandler.postDelayed(clearTask, 3000L);
			}
		}
	}

	/**
	 * The local seat never gets one. The button sits at seatFrameRegion.e() - 20, 20 on the seat,
	 * is stored as overlay for disableSeatActions and is passed to scene.a().
	 */
	private void addSeatAction(Match player) {
		if (player.getPlayerId() != myPlayerId) {
			CardSprite sprite = player.getCardSprite();
			org.andengine.entity.sprite.e actionButton = new ButtonSprite(this, 0, 0, kickButtonRegion.a(), u(),
					player);
			actionButton.b(seatFrameRegion.e() - 20, 20);
			actionButton.d(1000);
			sprite.c(actionButton);
			sprite.overlay = actionButton;
			scene.a(actionButton);
		}
	}

	/**
	 * Show message
	 * 
	 * @param s
	 */
	void showMessageInfo(CharSequence s) {
		chatView.appendMessage(s);
	}

	/**
	 * Show alert
	 * 
	 * @param message
	 * @param updateTable
	 */
	private void showNotice(final String message, final boolean updateTable) {
		// Null or empty messages are dropped; others become a ToastTask on the UI thread with
		// updateTable passed through.
		if (message != null && message.length() > 0)
			runOnUiThread(new ToastTask(this, updateTable, message));
	}

	/**
	 * Deal cards to player
	 * 
	 * @param cardIds
	 * @param flipFirst
	 */
	void dispatchCards(List<Card> cardIds, boolean flipFirst) {
		// The current hand sprites are removed at once. ArrangeCardsTask builds the new ones
		// on the executor.
		removeCardSprites(handCards);
		Runnable dealTask = new ArrangeCardsTask(this, cardIds, flipFirst);
		try {
			this.executor.execute(dealTask);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	final void leaveToBank() {
		gameClient.disconnect();
		finish();
		Intent intent = new Intent(this, NganHangActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
	}

	/**
	 * The saved server becomes 6 with the name AutoTour before the table list opens, so the next
	 * loadPreferences reads serverId 6; commit writes synchronously.
	 */
	final void leaveToAutoTour() {
		isLeaving = true;
		gameClient.disconnect();
		// Edit and commit
		SharedPreferences pref = getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("idServer", 6);
		editor.putString("server", "AutoTour");
		editor.commit();
		Intent intent = new Intent();
		finish();
		intent.setClass(this, ListTableActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);

	}

	final void leaveToServerChoice() {
		gameClient.sendJoinLobby();
		finish();
		startActivity(new Intent(this, ChoiceServerActivity.class));
		overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
	}

	/**
	 * Handlers left on the SmartFoxManager instance are cleared before GameClient is set up with
	 * this activity. myPlayerId and myName are read right after init.
	 */
	private void initNetwork() {
		SmartFoxManager.getInstance().clearHandlers();
		this.gameClient = GameClient.getInstance();
		gameClient.init(this, serverId);
		myPlayerId = this.gameClient.getMyId();
		myName = this.gameClient.getMyName();
		this.gameClient.flushQueue();
	}

	private void playFirstSound() {
		if (soundIds != null && soundIds.size() > 0)
			playSound(soundIds.get(0));
	}

	/**
	 * Non-hosts get a notice. The view and its two listeners are created once and reused, and each
	 * opening shows the latest passwordText.
	 */
	final void showPasswordDialog() {
		if (!isHostSeat()) {
			showInfo("Ch\u1ee7 b\u00e0n m\u1edbi c\u00f3 quy\u1ec1n \u0111\u1eb7t m\u1eb7t kh\u1ea9u");
		} else {
			if (passwordView == null) {
				passwordView = new SetPasswordView(this);
				this.rootLayout.addView(passwordView, fullScreenParams());
				passwordView.getBtnOk().setOnClickListener(new PasswordOkClickListener(this));
				passwordView.getBtnDelete().setOnClickListener(new PasswordClearClickListener(this));
			}
			passwordView.getTxtPass().setText(passwordText);
			passwordView.bringToFront();
			passwordView.show();
		}

	}

	/**
	 * The capture entity is added to the scene, the thapthanh folder under external storage is
	 * created if needed, and the picture is saved as Screen_ plus the current time in
	 * milliseconds, with buildScreenshotInfo as its caption.
	 */
	final void takeScreenshot() {
		final org.andengine.entity.d.f capture = new org.andengine.entity.d.f();
		scene.c(capture);
		String baseDir = Environment.getExternalStorageDirectory() + "/thapthanh/";
		new File(baseDir).mkdirs();
		String caption = buildScreenshotInfo();
		capture.a(camera.B(), camera.C(), baseDir + "Screen_" + System.currentTimeMillis() + ".png", caption,
				new ScreenCaptureListener(this, capture));
	}

	private void showLoading() {
		runOnUiThread(new ShowBetBoxTask(this));
	}

	private void showWaiting() {
		runOnUiThread(new HideBeginButtonTask(this));
	}

	private void showPlayerTurn() {
		runOnUiThread(new ShowBeginButtonTask(this));
	}

	/**
	 * Two lines: the server, then the table configuration. Example: serverId 3, serverIndex 1,
	 * roomId 2, tableId 5, a cash bet, isWideRange and betAmount 5000 give the server 3 name plus
	 * " VIP, P2, B5", then "NC", the wide range text and "$5,000". isWideRange wins over
	 * isSmallRange.
	 */
	private String buildScreenshotInfo() {
		NumberFormat formatter = new DecimalFormat("#,###,###,###");
		String amountStr = "$" + formatter.format(betAmount);
		String modeStr = isCashBet ? "NC" : "CB";
		String rangeStr = null;
		if (isWideRange)
			rangeStr = modeStr + ", \u00d9 4-17";
		else {
			if (isSmallRange)
				rangeStr = modeStr + ", \u00d9 4-11";
			else
				rangeStr = modeStr + ", \u00d9 t\u1ef1 do";
		}
		String serverDesc = "";
		if (serverId == 1)
			serverDesc = "N\u00ea\u0300n \u0111\u1ea5t";
		else if (serverId == 2)
			serverDesc = "Chi\u1ebfu c\u00f3i";
		else if (serverId == 3)
			serverDesc = "Ph\u1ea3n g\u1ed7";
		else if (serverId == 4)
			serverDesc = "S\u1eadp g\u1ee5";
		else if (serverId == 5)
			serverDesc = "Ca\u0301 nh\u00e2n";
		else if (serverId == 6)
			serverDesc = "T\u1ef1 \u0111\u1ed9ng";
		// Servers 5 and 6 use the compact ", P2B5" form and ignore serverIndex. Elsewhere a
		// positive serverIndex is appended, with 1 shown as VIP on servers 3 and 4, and 0 or less
		// appends a fixed label instead.
		String serverStr = serverDesc;
		if (serverId == 5 || serverId == 6) {
			serverStr = serverDesc + ", P" + roomId + "B" + tableId;
		} else {
			if (serverIndex > 0) {
				serverStr += " ";
				if (serverId == 3 || serverId == 4) {
					if (serverIndex == 1)
						serverStr += "VIP";
					else
						serverStr += serverIndex;
				} else
					serverStr += serverIndex;
			} else {
				serverStr += " b\u00ed tam";
			}
			serverStr += ", P" + roomId + ", B" + tableId;
		}
		return serverStr + "\n" + rangeStr + ", " + amountStr;
	}

	private void showStartupUi() {
		this.runOnUiThread(new ToggleViewsRunnable(this));
	}

	final void enableStopButton() {
		this.runOnUiThread(new EnableStopButtonTask(this));
	}

	private void scheduleCleanup() {
		a(new ReleaseRunnable(this));
	}

	/** Click on column */
	private void checkAvatarTouch(float pX, float pY) {
		// Same hit test as onTouchAt, but gated by canPickRowB and sending the pile index through
		// selectDeckPile.
		if (canPickRowB && groupSprites != null) {
			for (int j = 0; j < groupSprites.size(); j++) {
				List<org.andengine.entity.sprite.e> sprites = groupSprites.get(j);
				for (int i = 0; i < 7; i++) {
					org.andengine.entity.sprite.e spriteCard = sprites.get(i);
					if (spriteCard.a(pX, pY)) {
						selectDeckPile(j);
						return;
					}
				}
			}
		}
	}

	void showPlayerStatus(int playerId, String message) {
		Match player = getSeatById(playerId);
		if (player == null)
			return;
		// Marking the local seat out makes showResponseButtons do nothing.
		if (playerId == myPlayerId)
			myPlayerOut = true;
		// Seats with a sprite get a notice and an alert sprite at (12, 22) with d(300); seats
		// without one only update myPlayerOut.
		org.andengine.entity.sprite.e sprite = player.getCardSprite();
		if (sprite != null) {
			showNotice(player.getTitle() + " b\u1ecb " + message, true);
			org.andengine.entity.sprite.e messageSprite = new org.andengine.entity.sprite.e(0, 0, alertRegion.a(),
					u());
			messageSprite.b(12, 22);
			messageSprite.d(300);
			sprite.c(messageSprite);
		}

	}

	/**
	 * A negative id marks a card that gets the 0.7, 0.7, 0.7 call to a(); the absolute value picks
	 * the card. Loose cards follow the seat's SpriteStacker stack, and each group takes the seat's
	 * next PlayerPositions slot.
	 */
	private void createCardsForSeat(Match player) {
		List<Integer> cardIds = player.getIds();
		List<List<Integer>> listOfCardGroups = player.getGrid();
		for (Integer id : cardIds) {
			boolean faceUp = id >= 0;
			Card card = CardDealer.getCard(Math.abs(id));
			org.andengine.entity.sprite.e sprite = new org.andengine.entity.sprite.e(0, 0,
					this.cardTextures.get(card).a(), this.vertexBuffer);
			sprite.h(tableScale);
			PointF deposit = SpriteStacker.addSprite(sprite, player.getLocation());
			sprite.b(deposit.x, deposit.y);
			if (!faceUp)
				sprite.a(0.7F, 0.7F, 0.7F);
			scene.c(sprite);
			this.tableSprites.add(sprite);
		}
		for (List<Integer> listOfCard : listOfCardGroups) {
			PointF deposit = PlayerPositions.advance(player.getLocation());
			// Pairs stack cardSpacing apart, other groups cardSpacing / 3 in integer arithmetic.
			// With cardSpacing 30 a pair sits at -30 and 0 from the slot, and three cards at -30,
			// -20 and -10.
			float gap = (listOfCard.size() == 2) ? (float) cardSpacing : cardSpacing / 3;
			int count = listOfCard.size();
			for (int i = 0; i < count; i++) {
				int id = listOfCard.get(i);
				boolean faceUp = id >= 0;
				Card card = CardDealer.getCard(Math.abs(id));
				org.andengine.entity.sprite.e sprite = new org.andengine.entity.sprite.e(0, 0,
						this.cardTextures.get(card).a(), this.vertexBuffer);
				sprite.h(tableScale);
				sprite.b(deposit.x, deposit.y + i * gap - cardSpacing);
				if (!faceUp)
					sprite.a(0.7F, 0.7F, 0.7F);
				scene.c(sprite);
				this.tableSprites.add(sprite);
			}
		}
	}

	void showEndDialog(String message) {
		noticeView.resetButtons();
		noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
		noticeView.showMessage(message);
		noticeView.getBtnOk().setOnClickListener(new AnalyticsNoticeClickListener(this));
	}

	/**
	 * The bottom seat is never draggable; other seats get SpriteTouchListener and are passed to
	 * scene.a().
	 */
	private void makeSeatDraggable(Match player) {
		if (player.getLocation() == Location.Player_down)
			return;
		CardSprite sprite = player.getCardSprite();
		sprite.a(new SpriteTouchListener(this, sprite));
		this.scene.a(sprite);
	}

	/**
	 * Hides cancel and close so only the OK button remains, wired to BankNoticeClickListener, and
	 * sets isLeaving so confirmExit stays silent.
	 */
	void showRechargeDialog(String message) {
		noticeView.hideCancelButton();
		noticeView.hideCloseButton();
		isLeaving = true;
		noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_napquan);
		noticeView.showMessage(message);
		noticeView.getBtnOk().setOnClickListener(new BankNoticeClickListener(this));
	}

	final void showExitPrompt(String message, boolean outTable) {
		runOnUiThread(new LeaveNoticeTask(this, outTable, message));
	}

	/**
	 * Removing timerTask before posting keeps a single countdown chain on uiHandler; the text is
	 * cleared first, and any exception is swallowed.
	 */
	private void startTimerCountdown(int tickCount) {
		try {
			centerTimerText();
			countdownValue = tickCount;
			countdownText.a("");
			uiHandler.removeCallbacks(timerTask);
			uiHandler.postDelayed(timerTask, 0L);
		} catch (Exception ex) {

		}
	}

	/**
	 * The second argument is the tick count; callers pass turnTimeLimit. The timer goes to the
	 * seat sprite's s() - 3 and t() + 10 and both timer entities get b(true); seats without a
	 * sprite get no timer.
	 */
	final void moveToSeatAndStart(int seatId, int turnId) {
		final Match player = getSeatById(seatId);
		if (player != null) {
			CardSprite sprite = player.getCardSprite();
			if (sprite != null) {
				timerSprite.b(sprite.s() - 3, sprite.t() + 10);
				countdownText.b(true);
				timerSprite.b(true);
				startTimerCountdown(turnId);
			}
		}
	}

	void showMessageDialog(String message) {
		noticeView.showMessage(message);
		noticeView.getBtnOk().setOnClickListener(new NoticeDismissClickListener(this));
	}

	/**
	 * Servers 1, 2 and 4 and the pair 5 and 6 have their own files; server 3 and any other id use
	 * phan-go.png.
	 */
	private String getBackgroundName(int serverId) {
		String bgName = "phan-go.png";
		if (serverId == 2)
			bgName = "chieu-coi.png";
		else if (serverId == 1)
			bgName = "nen-dat.png";
		else if (serverId == 4) {
			bgName = "nen-sap-gu.png";
		} else if (serverId == 5 || serverId == 6)
			bgName = "chan-vuong.png";
		return bgName;
	}

	/**
	 * Sorts with seatComparator, then rotates the list so the local player's seat comes first.
	 * Example: sorted [A, B, Me, C] gives cursor 2 and returns [Me, C, A, B]. A one-seat list
	 * returns right after sorting. When the local id is absent, isWatching is set to true as a side
	 * effect and the sorted list is returned unrotated. addAll copies both subList views into a
	 * new list.
	 */
	private List<Match> sortSeats(List<Match> seatList) {
		Collections.sort(seatList, seatComparator);
		List<Match> sortedList = new ArrayList<Match>();
		if (seatList.size() == 1)
			return seatList;
		int cursor = findMySeatIndex(seatList);
		if (cursor == -1) {
			isWatching = true;
			return seatList;
		}
		List<Match> subList1 = seatList.subList(cursor, seatList.size());
		List<Match> subList0 = seatList.subList(0, cursor);
		sortedList.addAll(subList1);
		sortedList.addAll(subList0);
		return sortedList;
	}

	void showDismissDialog(String message) {
		noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
		noticeView.showMessage(message);
		noticeView.getBtnOk().setOnClickListener(new DismissClickListener(this));
	}

	void confirmKick(final int playerId) {
		noticeView.showMessage("B\u1ea1n mu\u1ed1n kick ng\u01b0\u01a1\u0300i na\u0300y?");
		noticeView.getBtnOk().setOnClickListener(new KickConfirmClickListener(this, playerId));
	}

	void showInfo(String message) {
		showNotice(message, false);
	}

	/**
	 * Remove sprite from scene
	 * 
	 * @param list
	 */
	void removeSpritesFromScene(List<org.andengine.entity.sprite.e> list) {
		if (list == null || j == null)
			return;
		Engine$EngineLock lock = j.d();
		lock.lock();
		for (org.andengine.entity.sprite.e sprite : list) {
			this.scene.b(sprite);
			postToEngine(sprite);
		}
		list.clear();
		lock.unlock();
	}

	/**
	 * Returns null when no hand sprite carries the id; otherwise the sprite leaves handCards and
	 * goes through scene.b().
	 */
	private MarkedSprite takeCardSprite(int pId) {
		MarkedSprite selected = null;
		int index = findCardSpriteIndex(pId);
		if (index < 0)
			return selected;
		selected = handCards.get(index);
		handCards.remove(index);
		this.scene.b(selected);
		return selected;
	}

	/**
	 * Show alert
	 * 
	 * @param message
	 */
	void showOkPrompt(String message) {
		noticeView.showMessage(message);
		noticeView.hideCancelButton();
		noticeView.getBtnOk().setOnClickListener(new AutoTourNoticeClickListener(this));
	}

	/**
	 * Hand-sprite counterpart of removeSpritesFromScene: each sprite is queued and taken from the
	 * scene, and the list is emptied under the lock. A null list is skipped.
	 */
	void removeCardSprites(List<MarkedSprite> spriteList) {
		if (spriteList != null) {
			Engine$EngineLock lock = j.d();
			lock.lock();
			for (MarkedSprite sprite : spriteList) {
				this.postToEngine(sprite);
				scene.b(sprite);
			}
			spriteList.clear();
			lock.unlock();
		}
	}

	/**
	 * Searches from the end, so when two sprites carry the same id the later one in the fan is
	 * found.
	 */
	private int findCardSpriteIndex(int cardId) {
		int index;
		for (index = handCards.size() - 1; index >= 0; index--) {
			MarkedSprite sprite = handCards.get(index);
			if (sprite.getState() == cardId)
				return index;
		}
		return -1;
	}

	/**
	 * Find my seat
	 * 
	 * @return
	 */
	private int findMySeatIndex(List<Match> list) {
		// Index of the first seat whose player id is myPlayerId, or -1 for none or a null list.
		if (list != null)
			for (int i = 0; i < list.size(); i++) {
				Match player = list.get(i);
				int curId = player.getPlayerId();
				if (myPlayerId == curId)
					return i;
			}
		return -1;
	}

	/**
	 * Get player by pId
	 * 
	 * @param pId
	 * @return
	 */
	Match getSeatById(int pId) {
		// First seat with the id, or null when none matches or the list is null.
		if (seats != null)
			for (Match player : seats) {
				if (player.getPlayerId() == pId)
					return player;
			}
		return null;
	}

	/**
	 * Builds the fixed prefix followed by each seated title and ", ", then cuts the last two
	 * characters. Example: ids [1, 2] with titles A and B give the prefix plus "A, B". A null or
	 * empty list gives an empty string.
	 */
	private String formatPlayerNames(List<Integer> ids) {
		String s = "";
		if (ids != null) {
			if (ids.size() > 0) {
				s = "\u00d9 \u0111\u00e8: ";
				for (Integer id : ids) {
					Match player = getSeatById(id);
					if (player != null)
						s += player.getTitle() + ", ";
				}
			}
			// Drop the trailing separator
			if (s.length() > 4)
				s = s.substring(0, s.length() - 2);
		}
		return s;
	}

	private void showPlayerCount(final int count) {
		this.runOnUiThread(new ShowInviteButtonsRunnable(this, count));
	}

	/**
	 * Every id gets the two-frame e_ude.png effect on a 292 x 128 atlas; ids without a seat show
	 * nothing.
	 */
	private void showUdeEffects(List<Integer> ude) {
		for (Integer id : ude) {
			showEffect(id, "e_ude.png", 2, 292, 128);
		}
	}

	/**
	 * Select card from cluster
	 * 
	 * @param groupId
	 */
	private void selectDeckGroup(int groupId) {
		// Disables further group picks, sends the index as a byte and shows a notice.
		canPickRowA = false;
		gameClient.sendAck((byte) groupId);
		showNotice("B\u1ea1n click 1 trong 4 b\u1ed9 b\u00e0i \u0111\u1ec3 cho\u0323n c\u00e1i", false);
	}

	/**
	 * Select card from pile
	 * 
	 * @param pileId
	 */
	private void selectDeckPile(int pileId) {
		canPickRowB = false;
		gameClient.sendSkip((byte) pileId);
	}

	/**
	 * Gives dealLayer a 0.8 s modifier from 0 to centerModifier with MoveAnimationListener
	 * attached.
	 */
	final void animateCenterMove(int centerModifier) {
		dealLayer.a(new org.andengine.entity.modifier.ah(0.8F, 0.0F, centerModifier, new MoveAnimationListener(this)));
	}

	/**
	 * Refresh selected cards' content
	 */
	final void refreshCardList(int playerId) {
		// The text from gameState.selectCard goes to the status view on the UI thread, and
		// getSelectedPositions feeds the bet list adapter, which is refreshed directly.
		String betString = gameState.selectCard(playerId);
		List<Integer> selectedCards = this.gameState.getSelectedPositions();
		betListAdapter.setSelected(selectedCards);
		betListAdapter.notifyDataSetChanged();
		runOnUiThread(new SetStatusTextTask(this, betString));
	}

	/**
	 * Blocks the calling thread; an interrupt is printed and ends the wait early.
	 */
	final void sleepMillis(int milisecond) {
		try {
			Thread.sleep(milisecond);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Play sound from resource id
	 * 
	 * @param resId
	 */
	private void playSound(int resId) {
		// Resets the player, points it at the raw resource through an android.resource URI and
		// prepares it asynchronously; onPrepared starts playback. After releaseMediaPlayer the
		// call does nothing.
		if (mediaPlayer != null) {
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(this,
						Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + resId));
				mediaPlayer.prepareAsync();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Empties the sequence queue first so onCompletion does not continue an older list, then plays
	 * the mapped sound only when SoundRegistry returns a positive id.
	 */
	private void prepareSound(int pendingSoundId) {
		soundIds = new ArrayList<Integer>();
		int soundId = SoundRegistry.getSoundId(pendingSoundId);
		if (soundId > 0) {
			playSound(soundId);
		}
	}

	/**
	 * Builds the same sprites as the table cards in createCardsForSeat, but returns them without
	 * adding them to the scene or to any list.
	 */
	public List<org.andengine.entity.sprite.e> createCardSprites(List<Integer> ids) {
		List<org.andengine.entity.sprite.e> cardSprites = new ArrayList<org.andengine.entity.sprite.e>();
		for (Integer id : ids) {
			boolean faceUp = id >= 0;
			Card card = CardDealer.getCard(Math.abs(id));
			org.andengine.entity.sprite.e sprite = new org.andengine.entity.sprite.e(0, 0,
					this.cardTextures.get(card).a(), this.u());
			sprite.h(tableScale);
			if (!faceUp)
				sprite.a(0.7F, 0.7F, 0.7F);
			cardSprites.add(sprite);
		}
		return cardSprites;
	}

	/**
	 * Sizes the camera so one side keeps the 800 x 480 design and the other follows the display's
	 * aspect. A 1280 x 720 display gives h1 0.625 and h2 about 0.667, so height stays 480 and
	 * width becomes 853; 800 x 600 gives h1 1.0 and h2 0.8, so width stays 800 and height becomes
	 * 600. Preferences are also read here.
	 */
	@Override
	public org.andengine.engine.options.b a() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float h = displayMetrics.heightPixels;
		float w = displayMetrics.widthPixels;
		float h1 = designWidth / w;
		float h2 = designHeight / h;
		if (h2 < h1) {
			screenHeight = (int) (h1 * h);
			screenWidth = (int) designWidth;
		} else {
			screenWidth = (int) (w * h2);
			screenHeight = (int) designHeight;
		}
		// The small-screen test uses the raw display height in pixels, not the scaled height.
		if (h < 480) {
			isSmallScreen = true;
			tableScale = 0.9F;
			cardStep = 13.5f;
			cardSpacing = 40;
		} else {
			tableScale = 0.9F;
			cardSpacing = 30;
			cardStep = 12.5f;
		}

		this.camera = new org.andengine.engine.a.b(0, 0, screenWidth, screenHeight);
		final org.andengine.engine.options.b engineOptions = new org.andengine.engine.options.b(true,
				ScreenOrientation.LANDSCAPE_FIXED, new org.andengine.engine.options.a.e(screenWidth, screenHeight),
				this.camera);
		engineOptions.d().a(true);
		loadPreferences();
		MyApp application = (MyApp) getApplicationContext();
		application.getTracker(MyApp.TrackerName.APP_TRACKER);
		return engineOptions;
	}

	/**
	 * A positive playerId becomes a zero-based group index, and when four groups remain index 0 is
	 * used regardless. Example: playerId 3 with five groups picks group 2. The chosen group slides
	 * to the centre. i / 2 is integer division, so cards 0 and 1 share an x, cards 2 and 3 the
	 * next one, and so on. A board that came to the table after the deal has no groups to move.
	 */
	@Override
	public void onPlayerTurn(int playerId) {
		if (groupSprites == null)
			return;
		if (playerId > 0) {
			--playerId;
			if (this.groupSprites.size() == 4)
				playerId = 0;
		}
		canPickRowB = true;
		float startX = screenWidth / 2 - 20;
		float startY = screenHeight / 2 - 144 * tableScale + 25;
		List<org.andengine.entity.sprite.e> cards = this.groupSprites.get(playerId);
		int count = cards.size();
		for (int i = 0; i < count; i++) {
			org.andengine.entity.sprite.e card = cards.get(i);
			card.a(new org.andengine.entity.modifier.y(
					new org.andengine.entity.modifier.v(0.3F, card.s(), i / 2 + startX, card.t(), 20 + startY + i),
					new org.andengine.entity.modifier.ah(0.3F, card.u(), 0.0F)));
		}
		// The remaining groups each move to one of BoardPoints.innerPoints with a random 0 to 9
		// added on each axis, so there must be a point for every remaining group.
		Random random = new Random();
		List<PointF> pointList = BoardPoints.innerPoints;
		this.groupSprites.remove(playerId);
		for (int j = 0; j < groupSprites.size(); j++) {
			List<org.andengine.entity.sprite.e> list = groupSprites.get(j);
			PointF dealerPoint = pointList.get(j);
			float x = dealerPoint.x + random.nextInt(10) - 40 * cardScale;
			float y = dealerPoint.y + random.nextInt(10) - 144 * cardScale;
			for (int k = 0; k < list.size(); k++) {
				org.andengine.entity.sprite.e card = list.get(k);
				card.a(new org.andengine.entity.modifier.v(0.3F, card.s(), x, card.t(), y));
			}
		}
	}

	/**
	 * A positive score2 is first lowered by one, then chooses the side: 3 up, 2 right, 1 down,
	 * anything else left. Example: 4 becomes 3 and places the card at topPoint; 1 becomes 0 and
	 * goes left. The card is offset by 40 and 144 times cardScale, which is 28 and 100.8 at the
	 * 0.7 set in onCardsDiscard. ApplyScoreTask follows 2 s later.
	 */
	@Override
	public void onScoreUpdate(int score1, int score2) {
		if (score2 > 0)
			score2--;
		if (dealLayer != null) {
			org.andengine.entity.sprite.e card = new org.andengine.entity.sprite.e(0, 0,
					this.cardTextures.get(CardDealer.getCard(dealtCardId)), u());
			card.h(cardScale);
			dealLayer.c(card);
			Match replyMatch = this.getSeatById(actingPlayerId);
			if (replyMatch != null) {

				PointF dealerPoint;
				if (score2 == 3) {
					currentSeatLocation = Location.Player_up;
					dealerPoint = BoardPoints.topPoint;
				} else if (score2 == 2) {
					currentSeatLocation = Location.Player_right;
					dealerPoint = BoardPoints.innerRight;
				} else if (score2 == 1) {
					currentSeatLocation = Location.Player_down;
					dealerPoint = BoardPoints.innerBottom;
				} else {
					currentSeatLocation = Location.Player_left;
					dealerPoint = BoardPoints.innerLeft;
				}
				card.b(dealerPoint.x - 40 * cardScale, dealerPoint.y - 144 * cardScale);
				Runnable showTableTask = new ApplyScoreTask(this, replyMatch);
				uiHandler.postDelayed(showTableTask, 2000L);
			}
		}
	}

	@Override
	public void onDiscardRecorded(int targetId, int actingId, int soundId) {
		// Plays the sound, records both ids and runs the timer on the acting seat. A local target
		// gets its buttons cleared, a local acting player gets the boc and an buttons, and
		// lastLocation moves to the target's seat. An unknown target does nothing.
		prepareSound(soundId);
		actingPlayerId = actingId;
		this.targetPlayerId = targetId;
		Match player = getSeatById(this.targetPlayerId);
		if (player != null) {
			moveToSeatAndStart(actingId, turnTimeLimit);
			if (this.targetPlayerId == myPlayerId) {
				refreshTurnState();
			} else if (actingId == myPlayerId) {
				showActionButton(TypeAction.boc);
				showActionButton(TypeAction.an);
			}
			lastLocation = player.getLocation();
		}
	}

	@Override
	public void onRoundStart(int type, int playerId, int gaCount, int points, int warnPlayerId,
			List<Integer> cards, List<Integer> wrongCards, String message, String extra,
			List<Integer> udeResults) {
		// Plays the effects and builds the name list here, then hands every value to
		// StartRoundTask on the UI thread; the timer is hidden and tableLayer is created on first
		// use.
		showUdeEffects(udeResults);
		final String udeNames = formatPlayerNames(udeResults);
		showLoading();
		timerSprite.b(false);
		countdownText.b(false);
		if (tableLayer == null) {
			tableLayer = new org.andengine.entity.b.f();
			tableLayer.h(false);
			scene.c(tableLayer);
		}
		if (isSideBarVisible)
			tableLayer.b(0, 0);
		runOnUiThread(new StartRoundTask(this, udeNames, type, playerId, points, message,
				gaCount, warnPlayerId, cards, extra, wrongCards));
	}

	/**
	 * When the local player is the target, the card comes from the hand. selectedCard is reused if
	 * it carries cardId; otherwise, or when no card was raised yet, the matching sprite is taken
	 * out. Other players get a new sprite starting at their ConfigLocation card position.
	 */
	@Override
	public void onCardsDealt(int targetId, int cardId, int exposedCount, int actingId, boolean awaitBet, int soundId,
			List<Card> cards) {
		this.actingPlayerId = actingId;
		this.targetPlayerId = targetId;
		prepareSound(soundId);
		Match player = getSeatById(this.targetPlayerId);
		if (player != null && lastPlayedCard != null) {
			lastPlayedCard.W();
			lastPlayedCard.h(tableScale);
			lastPlayedCard.c(0);
			if (this.targetPlayerId == myPlayerId) {
				PointF deposit = PlayerPositions.advance(player.getLocation());
				// The raised card is reused only when it is the played card; otherwise
				// takeCardSprite finds the card by id.
				if (selectedCard == null || selectedCard.getState() != cardId) {
					selectedCard = takeCardSprite(cardId);
				} else {
					handCards.remove(selectedCard);
				}
				selectedCard.d(lastPlayedCard.r() + 1);
				requestEngineUpdate();
				lastPlayedCard.a(new org.andengine.entity.modifier.v(0.5F, lastPlayedCard.s(), deposit.x,
						lastPlayedCard.t(), deposit.y - cardSpacing));
				animateCardTo(selectedCard, deposit, true);
				tableSprites.add(selectedCard);
				rearrangeHand(cards, false);
				waitingForPlay = false;
				refreshTurnState();
				showActionButton(TypeAction.danh);
			} else {
				// A location without a ConfigLocation ends the call here, before the timer moves.
				ConfigLocation loc = ConfigLocation.forLocation(player.getLocation(), screenHeight, screenWidth);
				if (loc == null)
					return;
				MarkedSprite sprite = new MarkedSprite(loc.endX, loc.endY,
						this.cardTextures.get(CardDealer.getCard(cardId)), this.vertexBuffer);
				sprite.setState(cardId);
				sprite.h(tableScale);
				this.scene.c(sprite);
				PointF deposit = PlayerPositions.advance(loc.location);
				lastPlayedCard.a(new org.andengine.entity.modifier.v(0.35F, lastPlayedCard.s(), deposit.x,
						lastPlayedCard.t(), deposit.y - cardSpacing));
				sprite.d(lastPlayedCard.r() + 1);
				sprite.a(new org.andengine.entity.modifier.v(0.4F, sprite.s(), deposit.x, sprite.t(), deposit.y));
				tableSprites.add(sprite);
			}
			// lastPlayedCard joins tableSprites in both branches, and the stack at lastLocation is
			// handed to SpriteStacker.removeLast.
			tableSprites.add(lastPlayedCard);
			SpriteStacker.removeLast(lastLocation);
			moveToSeatAndStart(actingId, turnTimeLimit);
		}
	}

	/**
	 * The card goes onto fromPlayer's stack. A local target plays it from the hand; otherwise a
	 * new sprite starts at the target seat's ConfigLocation end point, and a local acting player
	 * gets an plus duoi when canDiscard is set, or plus boc otherwise. Nothing happens without
	 * lastPlayedCard or either seat, and refresh shows the chiu button.
	 */
	@Override
	public void onCardsMeld(int targetId, int cardId, int fromPlayerId, boolean canDiscard, int actingId,
			boolean moveFlag, boolean refresh, int soundId, List<Card> cards) {
		this.targetPlayerId = targetId;
		this.actingPlayerId = actingId;
		this.dealtCardId = cardId;
		prepareSound(soundId);
		if (refresh) {
			showChiuButton();
		}
		if (lastPlayedCard != null) {
			lastPlayedCard.h(tableScale);
			Match player = getSeatById(this.targetPlayerId);
			if (player != null) {
				Match fromPlayer = getSeatById(fromPlayerId);
				if (fromPlayer != null) {
					if (this.targetPlayerId == myPlayerId) {
						MarkedSprite sprite = takeCardSprite(this.dealtCardId);
						tableSprites.add(sprite);
						// The card leaves the hand for fromPlayer's stack; playCardFromHand makes
						// it lastPlayedCard and rearranges the remaining hand.
						playCardFromHand(cards, sprite, SpriteStacker.addSprite(sprite, fromPlayer.getLocation()));
						refreshTurnState();
					} else {
						if (myPlayerId == this.actingPlayerId) {
							showActionButton(TypeAction.an);
							if (canDiscard) {
								showActionButton(TypeAction.duoi);
							} else {
								showActionButton(TypeAction.boc);
							}
						}
						ConfigLocation loc = ConfigLocation.forLocation(player.getLocation(), screenHeight, screenWidth);
						MarkedSprite sprite = new MarkedSprite(loc.endX, loc.endY,
								this.cardTextures.get(CardDealer.getCard(this.dealtCardId)), this.vertexBuffer);
						sprite.setState(this.dealtCardId);
						sprite.h(tableScale + 0.05F);
						this.scene.c(sprite);
						PointF deposit = SpriteStacker.addSprite(sprite, fromPlayer.getLocation());
						sprite.a(new org.andengine.entity.modifier.v(0.5F, sprite.s(), deposit.x, sprite.t(),
								deposit.y, new ModifierFinishedListener(this, moveFlag)));
						lastPlayedCard = sprite;
						tableSprites.add(sprite);
					}
					lastLocation = fromPlayer.getLocation();
					moveToSeatAndStart(this.actingPlayerId, turnTimeLimit);
				}
			}
		}
	}

	/**
	 * Starts a game: records the turn fields and the cards to deal, hides the lobby controls, then
	 * builds dealLayer at the centre with one Card.BAI_UP sprite at cardScale 0.7 and hands
	 * DealCardsTask to the executor. A rejected submit is swallowed.
	 */
	@Override
	public void onCardsDiscard(int cardId, int pickerId, int actingId, boolean awaitBetting, List<Card> cards) {
		this.awaitBetting = awaitBetting;
		this.dealtCardId = cardId;
		this.actingPlayerId = actingId;
		this.pendingCards = cards;
		showWaiting();
		hideInviteButtons();
		disableSeatActions();
		gameInProgress = true;
		float startX = screenWidth / 2 - 20;
		float startY = screenHeight / 2 - 144 * tableScale + 25;
		Random random = new Random();
		dealLayer = new org.andengine.entity.b.f();
		org.andengine.entity.sprite.e sprite = new org.andengine.entity.sprite.e(startX, startY,
				this.cardTextures.get(Card.BAI_UP), u());
		cardScale = 0.7f;
		sprite.h(cardScale);
		dealLayer.h(false);
		dealLayer.c(screenWidth / 2, screenHeight / 2);
		dealLayer.c(sprite);
		scene.c(dealLayer);
		Runnable action = new DealCardsTask(this, startX, startY, random, sprite, pickerId);
		try {
			this.executor.execute(action);
		} catch (Exception ex) {

		}

	}

	/**
	 * If lastPlayedCard.z() is not exactly tableScale + 0.05F, the calling thread sleeps 500 ms
	 * first. The timer moves on only while cards remain or the local client is watching.
	 */
	@Override
	public void onBonusApplied(int targetId, int cardId, int actingId, boolean moveFlag, boolean refresh,
			int remaining, int soundId) {
		this.targetPlayerId = targetId;
		this.actingPlayerId = actingId;
		this.dealtCardId = cardId;
		prepareSound(soundId);
		if (lastPlayedCard != null) {
			if (lastPlayedCard.z() != tableScale + 0.05F)
				sleepMillis(500);
			lastPlayedCard.h(tableScale);
		}
		if (refresh)
			showChiuButton();
		if (!isWatching)
			dealerText.a("" + remaining);
		// The new card starts at (screenWidth - 40) / 2 and (screenHeight - 144) / 2 in integer
		// arithmetic, which is 380 and 168 on an 800 x 480 camera.
		float startX = (screenWidth - 40) / 2;
		float startY = (screenHeight - 144) / 2;
		final MarkedSprite sprite = new MarkedSprite(startX, startY,
				this.cardTextures.get(CardDealer.getCard(this.dealtCardId)).a(), u());
		sprite.h(tableScale + 0.05F);
		sprite.a(0.7F, 0.7F, 0.7F);
		Match player = getSeatById(this.targetPlayerId);
		if (player != null) {
			if (this.targetPlayerId == myPlayerId) {
				showActionButton(TypeAction.duoi);
				showActionButton(TypeAction.an);
			} else
				refreshTurnState();
			PointF deposit = SpriteStacker.addSprite(sprite, player.getLocation());
			scene.c(sprite);
			this.requestEngineUpdate();
			sprite.a(new org.andengine.entity.modifier.v(0.3F, sprite.s(), deposit.x, sprite.t(), deposit.y,
					new ModifierFinishedListener(this, moveFlag)));
			lastPlayedCard = sprite;
			tableSprites.add(sprite);
			if (remaining > 0 || isWatching) {
				lastLocation = player.getLocation();
				moveToSeatAndStart(actingId, turnTimeLimit);
			}
		}
	}

	/**
	 * Like onCardsMeld, except that the card goes onto the target's own stack. A local target
	 * plays it from the hand with a null deposit, which animateCardTo turns into the next
	 * bottom-seat spot; a local acting player gets the an and boc buttons.
	 */
	@Override
	public void onGameEnd(int targetId, int cardId, int actingId, boolean moveFlag, boolean refresh, int soundId,
			List<Card> cards) {
		this.targetPlayerId = targetId;
		this.actingPlayerId = actingId;
		this.dealtCardId = cardId;
		prepareSound(soundId);

		if (refresh) {
			showChiuButton();
		}
		final Match player = getSeatById(this.targetPlayerId);
		if (player != null) {
			if (this.targetPlayerId == myPlayerId) {
				final MarkedSprite sprite = takeCardSprite(this.dealtCardId);
				tableSprites.add(sprite);
				sprite.d(10);
				playCardFromHand(cards, sprite, null);
				refreshTurnState();
			} else {
				if (actingId == myPlayerId) {
					showActionButton(TypeAction.an);
					showActionButton(TypeAction.boc);
				}
				ConfigLocation loc = ConfigLocation.forLocation(player.getLocation(), screenHeight, screenWidth);
				if (loc == null)
					return;
				final MarkedSprite sprite = new MarkedSprite(loc.endX, loc.endY,
						this.cardTextures.get(CardDealer.getCard(this.dealtCardId)), this.vertexBuffer);
				sprite.setState(this.dealtCardId);
				sprite.h(tableScale + 0.05f);
				this.scene.c(sprite);
				this.requestEngineUpdate();
				PointF deposit = SpriteStacker.addSprite(sprite, loc.location);
				sprite.a(new org.andengine.entity.modifier.v(0.35F, sprite.s(), deposit.x, sprite.t(), deposit.y,
						new ModifierFinishedListener(this, moveFlag)));
				lastPlayedCard = sprite;
				tableSprites.add(sprite);
			}
			lastLocation = player.getLocation();
			moveToSeatAndStart(actingId, turnTimeLimit);
		}
	}

	@Override
	public void onPlayerStatus(int playerId, int code, String message) {
		runOnUiThread(new ServerMessageTask(this, code, message, playerId));
	}

	/**
	 * Rebuilds the board for a new seating: clearBoardSprites, setupGame, fresh ids from
	 * gameClient, sortSeats, then assignSeatLocations. Outside server 6 the owner gets the begin
	 * button and everyone else the waiting state; a positive tourSeconds starts the tour clock
	 * with pendingFlag set.
	 */
	@Override
	public void onMeldsShown(int ownerId, int tourSeconds, List<Match> seats) {
		clearBoardSprites();
		setupGame();
		myPlayerId = this.gameClient.getMyId();
		myName = this.gameClient.getMyName();
		this.turnOwnerId = ownerId;
		this.seats = sortSeats(seats);
		assignSeatLocations();
		if (serverId != 6) {
			if (this.turnOwnerId == myPlayerId) {
				showPlayerTurn();
			} else {
				showWaiting();
			}
		}
		if (tourSeconds > 0) {
			startTourClock(tourSeconds, true);
		}
	}

	/**
	 * For another target, lastPlayedCard moves to the slot and three copies of dealtCardId go
	 * there 10 units apart: with deposit.y 200 and cardSpacing 30, y is 170 and the copies land at
	 * 180, 190 and 200. The up seat on small screens adds 20. A local target sets
	 * cardSubmitPending and deals through dealCards. Either way the timer moves to the target
	 * seat.
	 */
	@Override
	public void onPlayerAction(int targetId, int cardId, boolean flag, int soundId, List<Card> cards) {
		this.targetPlayerId = targetId;
		this.dealtCardId = cardId;
		prepareSound(soundId);
		if (lastPlayedCard != null) {
			if (this.targetPlayerId != myPlayerId) {
				refreshTurnState();
				Match player = getSeatById(this.targetPlayerId);
				if (player == null)
					return;
				ConfigLocation loc = ConfigLocation.forLocation(player.getLocation(), screenHeight, screenWidth);
				PointF deposit = PlayerPositions.advance(loc.location);
				if (lastPlayedCard != null) {
					lastPlayedCard.W();
					lastPlayedCard.h(tableScale);
					lastPlayedCard.c(0);
				}
				int offset = isSmallScreen && player.getLocation() == Location.Player_up ? 20 : 0;
				float y = deposit.y - cardSpacing + offset;
				lastPlayedCard.a(new org.andengine.entity.modifier.v(0.45F, lastPlayedCard.s(), deposit.x,
						lastPlayedCard.t(), y));
				for (int i = 1; i <= 3; i++) {
					MarkedSprite sprite = new MarkedSprite(loc.endX, loc.endY,
							this.cardTextures.get(CardDealer.getCard(this.dealtCardId)), this.vertexBuffer);
					sprite.h(tableScale);
					this.scene.c(sprite);
					sprite.a(new org.andengine.entity.modifier.v(0.5F, sprite.s(), deposit.x, sprite.t(), y + i * 10));
					sprite.d(lastPlayedCard.r() + i);
					tableSprites.add(sprite);
				}
				requestEngineUpdate();
			} else {
				cardSubmitPending = true;
				dealCards(this.targetPlayerId, cards);
				refreshTurnState();
				showActionButton(TypeAction.danh);
			}
			tableSprites.add(lastPlayedCard);
			SpriteStacker.removeLast(lastLocation);
			moveToSeatAndStart(this.targetPlayerId, turnTimeLimit);
		}
	}

	/**
	 * Stores the table settings, then shows the caption from buildScreenshotInfo in configText on
	 * the UI thread.
	 */
	@Override
	public void onTableConfig(int betAmount, int turnTimeLimit, boolean isCashBet, boolean isSmallRange,
			boolean isWideRange) {
		this.turnTimeLimit = turnTimeLimit;
		this.isCashBet = isCashBet;
		this.betAmount = betAmount;
		this.isSmallRange = isSmallRange;
		this.isWideRange = isWideRange;
		String info = buildScreenshotInfo();
		runOnUiThread(new ConfigTextTask(this, info));
	}

	@Override
	public void onPlayerInfo(int score, String playerName) {
		// A name matching myName, ignoring case, is the local player. It deals dealtCards, which
		// onHandUpdated must have set beforehand. Any other name updates that seat's score.
		if (playerName.equalsIgnoreCase(this.myName)) {
			gameInProgress = true;
			isWatching = false;
			showWaiting();
			hideInviteButtons();
			disableSeatActions();
			createDealerButton();
			myPlayerId = this.gameClient.getMyId();
			dispatchCards(dealtCards, false);
		} else {
			setPlayerScore(seats, playerName, score);
		}

	}

	@Override
	public void onPlayerMessage(int playerId, String playerName, String message) {
		// Messages containing the fixed phrase tested here become a notice; all others go to
		// ShowMessageTask on the UI thread.
		if (message.contains("B\u00e0n ch\u01a1i \u0111\u00e3")) {
			showNotice(message, true);
		} else {
			runOnUiThread(new ShowMessageTask(this, message, playerId, playerName));
		}
	}

	@Override
	public void onWinDeclared(int playerId, List<Integer> tuIds, List<Integer> luaIds, List<Integer> dauIds,
			List<Integer> tuquanIds, int soundId, List<CardGroup> cardGroups) {
		prepareSound(soundId);
		refreshTurnState();
		this.playerCardGroups = cardGroups;
		String message = "";
		if (myPlayerId == playerId) {
			message = "B\u1ea1n \u0111ang ch\u01a1\u0300 \u00d9 con n\u00e0y!!!";
		} else {
			Match player = getSeatById(playerId);
			if (player != null) {
				message = player.getTitle() + " \u0111ang ch\u01a1\u0300 \u00d9 con n\u00e0y!!!";
			}
		}
		showNotice(message, true);
		// Kept in delayedTask so onDestroy can cancel it before it fires 3000 ms later.
		delayedTask = new DealRoundTask(this, tuIds, luaIds, dauIds, tuquanIds, playerId);
		uiHandler.postDelayed(delayedTask, 3000L);
	}

	@Override
	public void onDetailReceived(Detail detail) {
		runOnUiThread(new ShowInfoUserRunnable(this, detail));
	}

	@Override
	public void onMessage(String message) {
		showMessage(message, true);
	}

	@Override
	public void a(org.andengine.input.a.b.b detector, int pointerId, float pX, float pY) {
		// The three hit tests run in order, and any exception from them is printed. When
		// cardSelected is set, a raised currentCard goes back to selectedX, selectedY; otherwise
		// any other raised card is lowered, and this one is raised 30 units through nudgeSprite
		// and becomes selectedCard with waitingForPlay set.
		try {
			handleTouch(pX, pY);
			onTouchAt(pX, pY);
			checkAvatarTouch(pX, pY);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (cardSelected) {
			if (currentCard.isSelected()) {
				currentCard.a(new org.andengine.entity.modifier.v(0.05F, currentCard.s(), selectedX, currentCard.t(),
						selectedY));
				currentCard.setSelected(false);
				waitingForPlay = false;
				cardSelected = false;
			} else {
				resetSelection();
				currentCard.setSelected(true);
				selectedCard = currentCard;
				cardSelected = false;
				waitingForPlay = true;
				nudgeSprite(currentCard, 30.0F);
			}
		}
	}

	@Override
	public void onTimerUpdate(boolean hasGa, double gaAmount) {
		this.runOnUiThread(new ShowGaAmountTask(this, hasGa, gaAmount));
	}

	/**
	 * Same rebuild as onMeldsShown, but isWatching is set before reorderSeats, so assignSeatLocations
	 * skips the seating controls. Each seat's table cards are drawn afterwards.
	 */
	@Override
	public void onMeldsRevealed(boolean status, List<Match> seats) {
		clearBoardSprites();
		setupGame();
		myPlayerId = this.gameClient.getMyId();
		myName = this.gameClient.getMyName();
		this.seats = seats;
		isWatching = true;
		reorderSeats();
	}

	@Override
	public boolean a(org.andengine.entity.b.f entity, org.andengine.input.a.a_2 sensorTouchEvent) {
		// Any tap on the board closes a visible setting box; the event then goes to touchManager,
		// and true is returned.
		if (settingBoxView.getVisibility() == View.VISIBLE)
			refreshOnUi();
		this.touchManager.b(sensorTouchEvent);
		return true;
	}

	/**
	 * Both sprites show the same card; for a negative id only the first gets the 0.7 call to a().
	 */
	public List<org.andengine.entity.sprite.e> createPairSprites(int id) {
		List<org.andengine.entity.sprite.e> sprites = new ArrayList<org.andengine.entity.sprite.e>();
		boolean faceUp = id >= 0;
		Card card = CardDealer.getCard(Math.abs(id));
		org.andengine.entity.sprite.e sprite1 = new org.andengine.entity.sprite.e(0, 0,
				this.cardTextures.get(card).a(), u());
		org.andengine.entity.sprite.e sprite2 = new org.andengine.entity.sprite.e(0, 0,
				this.cardTextures.get(card).a(), u());
		sprite1.h(tableScale);
		sprite2.h(tableScale);
		if (!faceUp) {
			sprite1.a(0.7F, 0.7F, 0.7F);
		}
		sprites.add(sprite1);
		sprites.add(sprite2);
		return sprites;
	}

	/**
	 * Loads every font and atlas the board uses; d() later builds sprites from these regions.
	 * Sources are placed on each atlas and the regions cut before g() and i() are called on the
	 * atlases and fonts.
	 */
	@Override
	protected void b() {
		this.vertexBuffer = u();
		org.andengine.opengl.font.f.a("font/");
		int yellowColor = Color.argb(255, 236, 212, 115);
		org.andengine.opengl.texture.atlas.bitmap.a atlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 256,
				256, org.andengine.opengl.texture.f.f);
		org.andengine.opengl.texture.atlas.bitmap.a textAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(),
				256, 256, org.andengine.opengl.texture.f.f);
		org.andengine.opengl.texture.atlas.bitmap.a scoreTextAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(
				v(), 256, 256, org.andengine.opengl.texture.f.f);
		org.andengine.opengl.texture.atlas.bitmap.a nameTextAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(
				v(), 256, 256, org.andengine.opengl.texture.f.f);
		this.smallFont = org.andengine.opengl.font.f.a(w(), textAtlas, getAssets(), fontFile, 12f, true, Color.WHITE);
		this.boxFont = org.andengine.opengl.font.f.a(w(), scoreTextAtlas, getAssets(), fontFile, 18f, true,
				Color.WHITE);
		this.nameFont = org.andengine.opengl.font.f.a(w(), nameTextAtlas, getAssets(), "myrial.ttf", 16f, true,
				yellowColor);
		this.titleFont = org.andengine.opengl.font.f.a(w(), atlas, getAssets(), "myrial.ttf", 30f, true, Color.WHITE);
		// Textures
		this.cardAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 512, 512, this.textureOptions);
		this.kickAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 32, 32, this.textureOptions);
		this.frameAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128, 128, this.textureOptions);
		this.chatAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 256, 32, this.textureOptions);
		this.watchAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128, 128, this.textureOptions);
		this.labelAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 64, 64, this.textureOptions);
		this.buttonAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128, 128, this.textureOptions);
		this.iconAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128, 128, this.textureOptions);
		this.boxAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128, 128, this.textureOptions);
		this.dialogAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128, 128, this.textureOptions);
		this.alertAtlas = new org.andengine.opengl.texture.atlas.bitmap.a(v(), 128, 128, this.textureOptions);
		org.andengine.opengl.texture.atlas.bitmap.b.a("gfx/");
		this.watchButtonRegion = org.andengine.opengl.texture.atlas.bitmap.b.a(this.buttonAtlas, this,
				"btn_xem_noc.png", 0, 0, 2, 1);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.cardAtlas, this, "card.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.watchAtlas, this, "bg_watch.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.labelAtlas, this, "txt_doc_noc.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.frameAtlas, this, "ava_frame.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.chatAtlas, this, "chat_bubble.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.boxAtlas, this, "box_avatarnhanvat.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.dialogAtlas, this, "dia_noc.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.iconAtlas, this, "pl_xembai_mnu.png", 0, 0);
		org.andengine.opengl.texture.atlas.bitmap.b.a(this.alertAtlas, this, "txt_bat_bao.png", 0, 0);
		this.kickButtonRegion = org.andengine.opengl.texture.atlas.bitmap.b.a(this.kickAtlas, this, "btn_kick.png", 0,
				0);
		this.bubbleRegion = org.andengine.opengl.texture.a.e.a(this.chatAtlas, 0, 0, 255, 22);
		this.timerRegion = org.andengine.opengl.texture.a.e.a(this.watchAtlas, 0, 0, 98, 82);
		this.labelRegion = org.andengine.opengl.texture.a.e.a(this.labelAtlas, 0, 0, 36, 29);
		this.iconRegion = org.andengine.opengl.texture.a.e.a(this.iconAtlas, 0, 0, 46, 46);
		this.seatFrameRegion = org.andengine.opengl.texture.a.e.a(this.boxAtlas, 0, 0, 90, 125);
		this.dealerRegion = org.andengine.opengl.texture.a.e.a(this.dialogAtlas, 0, 0, 99, 90);
		this.alertRegion = org.andengine.opengl.texture.a.e.a(this.alertAtlas, 0, 0, 63, 55);
		this.avatarFrameRegion = org.andengine.opengl.texture.a.e.a(this.frameAtlas, 0, 0, 89, 115);
		// One 40 x 144 region per Card value, cut from card.png at the card's own pixel offset;
		// every card sprite looks its texture up in this map.
		this.cardTextures = new HashMap<Card, org.andengine.opengl.texture.a.b>();
		for (final Card card : Card.values()) {
			org.andengine.opengl.texture.a.b region = org.andengine.opengl.texture.a.e.a(this.cardAtlas,
					card.getPixelX(), card.getPixelY(), 40, 144);
			this.cardTextures.put(card, region);
		}
		this.alertAtlas.g();
		this.nameFont.i();
		this.cardAtlas.g();
		this.boxAtlas.g();
		this.watchAtlas.g();
		this.chatAtlas.g();
		this.frameAtlas.g();
		this.smallFont.i();
		this.buttonAtlas.g();
		this.iconAtlas.g();
		this.boxFont.i();
		this.labelAtlas.g();
		this.titleFont.i();
		this.dialogAtlas.g();
		this.kickAtlas.g();
	}

	/**
	 * The local player also loses the response buttons. The notice names the player, uses a fixed
	 * word for the local one, and has an empty name for an unknown seat.
	 */
	@Override
	public void onBetChosen(int playerId, int soundId) {
		prepareSound(soundId);
		refreshTurnState();
		String playerName = "";
		if (myPlayerId == playerId) {
			playerName = "B\u1ea1n";
			clearTurnUi();
		} else {
			Match player = getSeatById(playerId);
			if (player != null)
				playerName = player.getTitle();
		}
		showNotice(playerName + " \u0111\u00e3 ch\u1ecdn \u00f9 r\u1ed3i , h\u00e3y \u0111\u1ee3i trong gi\u00e2y l\u00e1t!",
				true);
	}

	@Override
	public void onNotice(String password) {
		passwordText = password;
		this.runOnUiThread(new HidePasswordViewRunnable(this));
	}

	@Override
	public void onMeldsUpdated(List<Match> seats) {
		this.runOnUiThread(new ShowPopupTask(this, seats));
	}

	/**
	 * Creates the scene, makes touchManager with this activity as its callback and registers the
	 * activity on the scene through a(); d() relies on this scene.
	 */
	@Override
	protected org.andengine.entity.b.f c() {
		scene = new org.andengine.entity.b.f();
		touchManager = new org.andengine.input.a.b.b(this);
		scene.a(this);
		scene.i(true);
		scene.as();
		return scene;
	}

	@Override
	public void onRoundDrawn(int cardId) {
		refreshTurnState();
		showInfo("V\u00e1n n\u00e0y \u0111\u00e3 h\u00f2a");
		// A non-negative card id queues dealerText through postToEngine and attaches the card to
		// dealerSprite at (40, 0) with a d() value one above the dealer's.
		if (cardId >= 0) {
			postToEngine(dealerText);
			if (dealerSprite != null) {
				MarkedSprite sprite = createCardSprite(CardDealer.getCard(cardId));
				sprite.h(tableScale);
				sprite.b(40, 0);
				dealerSprite.c(sprite);
				sprite.d(dealerSprite.r() + 1);
				requestEngineUpdate();
			}
		}
	}

	@Override
	public void onTimedGame(int timedGame, int tourSeconds) {
		// timedGame > 0 switches timed mode on and adds a timestamp line under each seat's money.
		// Otherwise the pending tourClockTask is cancelled.
		if (timedGame > 0) {
			startTourClock(tourSeconds, false);
			isTimedGame = true;
			if (seats != null)
				for (Match player : seats) {
					a_2 text = player.getCardSprite().label;
					a_2 text1 = new a_2(0, 0, smallFont, moneyFormat.format(player.getTimestamp()), u());
					// The money label moves to f() - g() - 20 and the new line sits just under it;
					// every positive call adds another line.
					text.b(seatFrameRegion.e() / 2 - text.e() / 2, seatFrameRegion.f() - text.g() - 20);
					text1.b(seatFrameRegion.e() / 2 - text1.e() / 2, text.t() + text.g() - 2);
					text1.d(100);
					player.getCardSprite().c(text1);
					player.getCardSprite().U();
				}
		} else {
			isTimedGame = false;
			if (tourClockTask != null)
				uiHandler.removeCallbacks(tourClockTask);
			runOnUiThread(new HideTimeTourTask(this));
		}
	}

	/**
	 * Only stores the hand; onPlayerInfo deals it later.
	 */
	@Override
	public void onHandUpdated(List<Card> cards) {
		dealtCards = cards;
	}

	@Override
	public void d() {
		// The order matters: BoardPoints and handOrigin are set first, loadBackground and
		// setupGame need the scene from c(), setupGame creates the executor before initNetwork
		// hands the activity to GameClient, and the media player exists before any sound plays.
		// Small screens place the hand 290 units up instead of 240.
		int delta = isSmallScreen ? 290 : 240;
		BoardPoints.init(screenWidth, screenHeight);
		handOrigin = new PointF(screenWidth / 2 - 20, screenHeight - delta);
		this.loadBackground();
		this.setupGame();
		this.initNetwork();
		this.initMediaPlayer();
		this.gameState = new ChanSelection();
		this.loadAnimations();
		super.d();
	}

	@Override
	public void onFriendCancelled(int friendId) {
		runOnUiThread(new CancelFriendPrompt(this, friendId));
	}

	@Override
	public void onPingUpdated(int pingLevel, int pingMs) {
		// Only a ping above 650 ms produces a notice.
		if (pingMs > 650)
			showInfo("K\u00eat n\u1ed1i hi\u1ec7n kh\u00f4ng \u1ed5n \u0111\u1ecbnh!!!");
	}

	@Override
	public void onTilesUpdated(List<Integer> ids) {
		gaOptions = ids;
	}

	@Override
	protected void e() {
		// Root layout
		rootLayout = new RelativeLayout(this);
		// Children draw in the order they are added, so the render surface sits at the bottom and
		// noticeView on top. The views are added and setContentView is called before findViewById
		// looks up the inflated buttons.
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// Surface view
		this.k_2 = new RenderSurfaceView(this);
		k_2.a(j, this);
		try {
			// A failure to open the asset is printed, and the surface is left without a
			// background.
			final String bgName = getBackgroundName(serverId);
			Drawable d = Drawable.createFromStream(getAssets().open("gfx/" + bgName), null);
			k_2.setBackgroundDrawable(d);
		} catch (IOException e) {
			e.printStackTrace();
		}
		surfaceLayoutParams = new RelativeLayout.LayoutParams(SimpleBaseGameActivity.A());
		LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Chat view
		chatView = new EmotionChatView(this);
		chatView.setVisibility(View.GONE);
		ViewScaler.scaleView(this, chatView, false);
		// noticeView
		noticeView = new NoticeView(this);
		noticeView.setVisibility(View.GONE);
		// Betting table
		betTableView = li.inflate(R.layout.tablecuocu, null);
		betTableView.setVisibility(View.GONE);
		bettingDialogView = li.inflate(R.layout.dlg_xuong_u, null);
		bettingDialogView.setVisibility(View.GONE);
		// Setting view
		settingView = li.inflate(R.layout.view_setting, null);
		settingView.bringToFront();
		// Setting box
		settingBoxView = li.inflate(R.layout.box_setting, null);
		settingBoxView.setVisibility(View.GONE);
		settingBoxView.bringToFront();
		// add to rootLayout
		this.rootLayout.addView(k_2, surfaceLayoutParams);
		this.rootLayout.addView(chatView, fullScreenParams());
		this.rootLayout.addView(betTableView, fullScreenParams());
		this.rootLayout.addView(settingView, fullScreenParams());
		this.rootLayout.addView(settingBoxView, fullScreenParams());
		this.rootLayout.addView(bettingDialogView, fullScreenParams());
		this.rootLayout.addView(noticeView, fullScreenParams());
		setContentView(rootLayout, frameParams);

		ViewScaler.scaleView(this, bettingDialogView, false);
		ViewScaler.scaleView(this, settingBoxView, false);
		ViewScaler.scaleView(this, settingView, false);
		ViewScaler.scaleView(this, betTableView, false);
		// References
		ImageView backButton = (ImageView) findViewById(R.id.iv_back);
		LinearLayout captureButton = (LinearLayout) findViewById(R.id.btnCapture);
		LinearLayout setPassButton = (LinearLayout) findViewById(R.id.btnSetPass);
		stopButton = (LinearLayout) findViewById(R.id.btn_xin_thoi);
		timeTourLayout = (LinearLayout) findViewById(R.id.ll_time_tour);
		settingButton = (ImageView) findViewById(R.id.iv_setting);
		ImageView chatButton = (ImageView) findViewById(R.id.iv_chat);
		gaButton = (ImageView) findViewById(R.id.iv_ga);
		gaText = (TextView) findViewById(R.id.tv_ga);
		timeTourText = (TextView) findViewById(R.id.tv_time_tour);
		configText = (TextView) findViewById(R.id.tv_config);
		leftActionButton = (ImageView) findViewById(R.id.iv_action_left);
		rightActionButton = (ImageView) findViewById(R.id.iv_action_right);
		foldButton = (ImageView) findViewById(R.id.iv_bo_u_chiu);
		uButton = (ImageView) findViewById(R.id.iv_u);
		chiuButton = (ImageView) findViewById(R.id.iv_chiu);
		beginButton = (ImageView) findViewById(R.id.iv_begin);
		msgCountText = (TextView) findViewById(R.id.txt_msg_count);
		inviteTopButton = (ImageView) findViewById(R.id.iv_invite_top);
		inviteRightButton = (ImageView) findViewById(R.id.iv_invite_right);
		inviteLeftButton = (ImageView) findViewById(R.id.iv_invite_left);
		// All three invite buttons share PlayButtonTouchListener.
		bindDragListener(inviteTopButton);
		bindDragListener(inviteRightButton);
		bindDragListener(inviteLeftButton);
		betTitleText = (TextView) findViewById(R.id.tv_cuoc_xuong_u);
		pointText = (TextView) findViewById(R.id.tv_diem_u);
		messageText = (TextView) findViewById(R.id.tv_msg_u);
		udeMessageText = (TextView) findViewById(R.id.tv_msg_ude);
		nameTextSize = betTitleText.getTextSize();
		foldButton.setOnTouchListener(new FoldButtonTouchListener(this));
		uButton.setOnTouchListener(new UButtonTouchListener(this));
		beginButton.setOnTouchListener(new BeginButtonTouchListener(this));
		chiuButton.setOnTouchListener(new ChiuButtonTouchListener(this));
		leftActionButton.setOnTouchListener(new LeftActionTouchListener(this));
		rightActionButton.setOnTouchListener(new RightActionTouchListener(this));
		gaButton.setOnClickListener(new ReadyClickListener(this));
		backButton.setOnTouchListener(new ExitTouchListener(this, backButton));
		captureButton.setOnClickListener(new ScreenshotClickListener(this));
		setPassButton.setOnClickListener(new PasswordClickListener(this));
		stopButton.setOnClickListener(new StopClickListener(this));
		settingButton.setOnTouchListener(new SettingTouchListener(this));
		chatButton.setOnTouchListener(new ChatButtonTouchListener(this, chatButton));
		LinearLayout gaSettingButton = (LinearLayout) findViewById(R.id.btnSGA);
		LinearLayout betSettingButton = (LinearLayout) findViewById(R.id.btnSCuoc);
		gaSettingButton.setOnClickListener(new GaClickListener(this));
		betSettingButton.setOnClickListener(new BetClickListener(this));
		ListView betListView = (ListView) findViewById(R.id.lv_listcuoc);
		ImageView btnOK = (ImageView) findViewById(R.id.btn_xuong_u);
		ImageView btnCancel = (ImageView) findViewById(R.id.btn_clear_cuoc);
		autoBetButton = (ImageView) findViewById(R.id.btn_auto_xuong);
		betSummaryText = (TextView) findViewById(R.id.tv_cuoc_xuong);
		betBoxView = findViewById(R.id.rl_box_xuong_u);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "font/utm.ttf");
		betSummaryText.setTypeface(typeface);
		// The bet list shows betNames through SelectableStringAdapter; refreshCardList later marks
		// its selected positions.
		List<String> betList = Arrays.asList(betNames);
		betListAdapter = new SelectableStringAdapter(getApplicationContext(), betList);
		betListView.setAdapter(betListAdapter);
		betListView.setOnItemClickListener(new CardItemClickListener(this));
		autoBetButton.setOnClickListener(new EmptySelectionClickListener(this));
		btnOK.setOnClickListener(new SelectionClickListener(this));
		btnCancel.setOnClickListener(new RoundStartClickListener(this));
		chatView.getGridEmotion().setOnItemClickListener(new EmotionItemClickListener(this));
		this.chatView.getSendChatButton().setOnClickListener(new SendChatClickListener(this));
		this.chatView.closeButton.setOnClickListener(new HideChatClickListener(this));
	}

	@Override
	public void onScoresUpdated(final List<Group> groups) {
		runOnUiThread(new ShowRanksTask(this, groups));
	}

	@Override
	public void f() {
		if (q() != null)
			this.j.b();
	}

	public void initMediaPlayer() {
		// The activity listens for prepare and completion, so each playSound starts once ready and
		// onCompletion can walk the queue. The stream's current volume is passed to setVolume for
		// both channels.
		AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setVolume(volume, volume);
		SoundRegistry.buildSoundIds();
	}

	protected void releaseMediaPlayer() {
		// Stops playback if running, then releases the player and sets it to null, so playSound
		// and onPrepared do nothing afterwards.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void releaseTextures() {
		this.a(new ReleaseSecondaryRunnable(this));
	}

	public void releaseResources() {
		this.a(new ReleaseGameTask(this));
	}

	/*
	 * Reset view
	 */
	@Override
	public void onGameReset() {
		runOnUiThread(new ShowReconnectRunnable(this));
	}

	@Override
	public void onBackPressed() {
		// Back closes the chat first, then the user info panel, and only then asks whether to
		// leave.
		if (chatView != null && chatView.getVisibility() == View.VISIBLE)
			hideChatInput();
		else if (userInfoView != null && userInfoView.getVisibility() == View.VISIBLE)
			userInfoView.hide();
		else
			confirmExit();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Plays the next queued sound after each completion; with three queued sounds and
		// soundIndex 0, index 1 plays, then index 2, then nothing more.
		if (soundIds != null && soundIndex < soundIds.size() - 1) {
			soundIndex = soundIndex + 1;
			playSound(soundIds.get(soundIndex));
		}
	}

	/**
	 * Engine-side releases are queued with a() before super.onDestroy. gameClient.stopLagMonitor() runs
	 * only while the executor is still running, which is not the case after quitTable or
	 * exitToTableList. Pending uiHandler tasks are removed before uiHandler is set to null.
	 */
	@Override
	protected void onDestroy() {
		this.releaseResources();
		this.releaseTextures();
		this.scheduleCleanup();
		super.onDestroy();
		if (executor != null && !executor.isShutdown()) {
			this.executor.shutdown();
			this.gameClient.stopLagMonitor();
		}
		if (tourClockTask != null)
			uiHandler.removeCallbacks(tourClockTask);
		uiHandler.removeCallbacks(timerTask);
		uiHandler.removeCallbacks(clearBackgroundTask);
		if (delayedTask != null) {
			uiHandler.removeCallbacks(delayedTask);
		}
		uiHandler = null;
		if (betView != null)
			betView.releaseResources();
		if (gaView != null)
			gaView.releaseResources();
		if (inviteView != null)
			inviteView.release();
		if (userInfoView != null)
			userInfoView.release();
		if (rankView != null)
			rankView.release();
		releaseMediaPlayer();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Starts playback as soon as an asynchronous prepare finishes, unless the player was
		// released in the meantime.
		if (mediaPlayer != null)
			mediaPlayer.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart and onStop report the activity's start and stop to Google Analytics.
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/**
	 * Which image showActionButton puts on a button: an and danh go on the left, boc and duoi on
	 * the right.
	 */
	enum TypeAction {
		an, boc, duoi, danh
	}
}
