/*
 * Drives the screen where the player picks a room category and room after logging in. onCreate
 * wires the views, reads saved credentials and a payment flag, and starts a SmartFox connection on
 * a worker thread to the host and port listed under the refreshZone config. Network callbacks
 * (dispatch, the ClientListener methods) are passed to the UI thread through runOnUiThread. Binary
 * "d" payloads are parsed into the profile, notices and event schedules. chooseServer checks the
 * balance, stores the chosen room in the "user_info_chanhd" preferences, then finishes this screen
 * and starts ListTableActivity. The single noticeView overlay serves every dialog, and the click
 * listener set last decides what OK does.
 */
package com.dralato.chan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.dralato.adapter.ServerListAdapter;
import com.dralato.chan.cusviews.InfoUserView;
import com.dralato.chan.cusviews.MissionView;
import com.dralato.chan.cusviews.NoticeBoardView;
import com.dralato.chan.cusviews.NoticeView;
import com.dralato.chan.cusviews.TreasureView;
import com.dralato.model.Attachment;
import com.dralato.model.Detail;
import com.dralato.model.Mission;
import com.dralato.model.Packet;
import com.dralato.model.Schedule;
import com.dralato.network.ClientListener;
import com.dralato.network.LobbyClient;
import com.dralato.network.SmartFoxManager;
import com.dralato.util.AppUtils;
import com.dralato.util.ColorFilters;
import com.dralato.util.ItemLookup;
import com.dralato.util.MyApp;
import com.dralato.util.ViewScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ByteArray;

public class ChoiceServerActivity extends BaseActivity implements ClientListener,IEventListener
{

    private TextView usernameText;
    private TextView tvLevel;
    private TextView tvId;
    /**
     * Set by handleUserInfo; used for the avatar URL and the ID label in showProfile.
     */
    int userId;
    private TextView tvChanVuongDate,tvDaLoiDaiDate;
    /**
     * Balance from handleUserInfo, kept as a float; chooseServer compares it with the room's
     * minimum from getSize.
     */
    float money;
    TextView tvMoney;
    private MyApp app;
    private Handler handler = new Handler();
    private ImageView daLoiDaiButton;
    private ImageView chanVuongButton;
    private ImageView nenDatButton,phanGoButton,sapGuButton,chieuCoiButton;
    private ListView serverListView;
    View choiceServerBar;
    Animation loadingAnimation;
    private View bgLoading;
    private NoticeBoardView noticeBoard;
    private MissionView missionView;
    private TextView txtNotifyCount;
    ViewGroup rootLayout;
    ImageView treasureButton, missionButton;
    ImageView napQuanButton;
    TreasureView treasureView;
    /**
     * Read from the "payment.android" preference in onCreate. When false, the notice, mission and
     * treasure controls are hidden, the notice board is never shown and SmsCodeTask is never
     * started.
     */
    boolean paymentEnabled;
    NoticeView noticeView;

    /**
     * Becomes true once showProfile has run.
     */
    boolean profileLoaded=false;
    /**
     * Parallel lists with one title and one content per notice, stored only when paymentEnabled is
     * true.
     */
    List<String> noticeTitles, noticeContents;

    /**
     * Serves twice: as the ItemLookup key for the host and port in connectServer, and as the zone
     * name in every LoginRequest sent by sendLogin.
     */
    private String refreshZone = "REFRESH";
    /**
     * Posted 25 seconds after onCreate; onDestroy removes it so it cannot run after the screen is
     * gone.
     */
    private Runnable connectTimeOutRunnable= new ChoiceConnectTimeoutRunnable(this);
    InfoUserView infoUserView;
    ImageView rankButton ,avatarView;
    /**
     * Passes image-pick results to infoUserView; results that arrive before that view exists are
     * dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(infoUserView!=null)
        {
            infoUserView.onImagePicked(requestCode, resultCode, intent);
        }
    }

    String username;
    private String password;

    boolean showWarning = false;


    /**
     * Created in connectServer; onDestroy removes its listeners, disconnects it and clears the
     * field.
     */
    private SmartFox smartFox;

    /**
     * Lobby connection created by startGameRoom; every path that leaves for another screen
     * disconnects it first, except openBankScreen.
     */
    LobbyClient gameRoom;
    /**
     * When true, showLoadingError only hides the loading overlay and shows no dialog.
     */
    boolean dialogSuppressed=false;

    /**
     * ItemLookup key for the lobby host config, and the zone name passed to loginAndJoin.
     */
    private String zoneName= "NenDat6";


    /**
     * type uses the same numbers as bindTouchAction and chooseServer: 1, 2, 3, 4. The first entry
     * is always the unnumbered one, and each type adds its own numbered entries. Type 1 gives 7
     * rows, type 2 gives 4, types 3 and 4 give 3, and any other type gives only the first row.
     */
    final void showServerList(int type)
    {

        List<String> nameServers=new ArrayList<String>();
        nameServers.add("Bí tam");
        if(type==1)
        {

            for(int i=1;i<=6;i++)
            {
                nameServers.add("N\u00ea\u0300n \u0111\u1ea5t" + " " + i);
            }
        }
        else if(type==2)
        {
            for(int i=1; i<=3; i++)
            {
                nameServers.add("Chiếu cói" + " " + i);
            }
        }
        else if(type==3)
        {
            nameServers.add("Phản gỗ" + " VIP");
            nameServers.add("Phản gỗ" + " 2");
        }
        else if(type==4)
        {
            nameServers.add("Sập gụ" + " VIP");
            nameServers.add("Sập gụ" + " 2");
        }
        ServerListAdapter serverListAdapter=new ServerListAdapter(getApplicationContext(), nameServers);
        serverListView.setAdapter(serverListAdapter);
        // The listener gets the type, so a clicked row can be passed to chooseServer as a (type,
        // choice) pair.
        serverListView.setOnItemClickListener(new ChoiceServerItemClickListener(this, type));
        // The bar is shown through runOnUiThread, not directly, so the method can be called off
        // the UI thread.
        runOnUiThread(new ChoiceServerShowRunnable(this));
    }

    final void chooseServer(int type, int choice)
    {
        // Nothing happens when gameRoom is null. The room is disconnected only once entry is
        // allowed, so a refused entry keeps this screen's session.
        if(gameRoom!=null)
        {
            // Builds the config key from type and choice. Type 2 with choice 3 gives "ChieuCoi3",
            // and type 1 with choice 0 gives "BiTamNenDat". Types 5 and 6 replace whatever was
            // built with a fixed key, whatever the choice.
            String server="";
            if(type==1) server="NenDat";
            else if(type==2) server="ChieuCoi";
            else if(type==3) server="PhanGo";
            else if(type==4) server="SapGu";

            if(choice>0)
                server=server+choice;
            else server="BiTam" + server;
            if(type==5)
                server="CaNhan";
            else if(type==6)
                server="AutoTour";

            // A null lookup means the key is not in the loaded config, and the user gets the
            // config error dialog, whose OK button leads back to login.
            Attachment aBean=ItemLookup.findItem(ChoiceServerActivity.this, server);

            if(aBean != null)
            {
                // getSize is the minimum balance for the room. A player below it gets the top-up
                // dialog, with the amount grouped so that 1500000 reads "1,500,000".
                if(money<aBean.getSize())
                {
                    showTopUpDialog("Bạn cần tiền lớn hơn " + new DecimalFormat("#,###,###,###").format(aBean.getSize()) + " để vào phòng này!");
                }
                else
                {
                    gameRoom.disconnect();
                    SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Clears any room to resume and records the category, index and key. commit
                    // writes them synchronously, so they are stored before ListTableActivity is
                    // started.
                    editor.putInt("resume_room", -1);
                    editor.putInt("room_default", 1);
                    editor.putInt("idServer", type);
                    editor.putInt("indexServer",choice);
                    editor.putString("server", server);

                    editor.commit();

                    ChoiceServerActivity.this.finish();
                    startActivity(new Intent().setClass(ChoiceServerActivity.this, ListTableActivity.class));

                    overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
                }
            }
            else
                showLoadingError("Load config bi\u0323 l\u00f4\u0303i...");
        }
    }

    /**
     * onCreate calls this for the four category buttons, passing the category number that later
     * reaches showServerList and chooseServer.
     */
    private void bindTouchAction(ImageView imageView ,final int type)
    {
        imageView.setOnTouchListener(new ChoiceServerImageTouchListener(this, imageView, type));
    }

    /**
     * Times come in seconds and are multiplied by 1000 to get milliseconds for Date. The label is
     * day/month in the device time zone, with the month plus one because Date months start at
     * zero, so the first of March reads "1/3". Only a repeating schedule removes the -30
     * brightness dimming from onCreate and makes the button clickable.
     */
    private void showEventSchedule(Schedule schedule)
    {
        if(schedule!=null)
        {
            Date start=new Date(schedule.getStart() * 1000);
            Date end=new Date(schedule.getEnd() * 1000);
            tvChanVuongDate.setText(start.getDate() + "/" + (start.getMonth() + 1) + " \u0111\u00ea\u0301n " + end.getDate() + "/" + (end.getMonth() + 1));
            if(schedule.isRepeating())
            {
                chanVuongButton.setColorFilter(null);
                chanVuongButton.setOnClickListener(new ChanVuongClickListener(this));
            }
        }
    }

    /**
     * The "d" bytes hold three blocks in order, each starting with a short length: a notice list,
     * an optional first event schedule and an optional second event schedule. An exception stops
     * parsing but keeps the notices already added, and the code after the catch still runs.
     */
    final void parseNoticeData(ISFSObject data)
    {
        // These locals hide the fields of the same name; the fields are replaced only in the
        // paymentEnabled branch below.
        List<String> noticeTitles = new ArrayList<String>(), noticeContents = new ArrayList<String>();
        try
        {
            byte d[] = data.getByteArray("d");
            ByteArray buffer = new ByteArray(d);
            int len = buffer.readShort();
            ByteArray bb = new ByteArray(buffer.readBytes(len));
            // Each notice is its own record with a short length prefix. Slicing it into its own
            // ByteArray keeps the reads of one record from running into the next. The third string
            // of each record is read and discarded.
            while(bb.getLength() > bb.getPosition())
            {
                short cmdLen = bb.readShort();
                ByteArray ba = new ByteArray(bb.readBytes(cmdLen));
                String title = ba.readUTF();
                String content = ba.readUTF();
                ba.readUTF();
                noticeTitles.add(title);
                noticeContents.add(content);

            }
            len = buffer.readShort();
            // A zero length means there is no first schedule. Only the name, the start and end
            // seconds and the repeating flag are kept; the other fields are read only to move past
            // them, so their order must match the sender exactly.
            if(len > 0)
            {
                bb = new ByteArray(buffer.readBytes(len));
                bb.readInt();
                String s = bb.readUTF();
                bb.readByte();
                long start = (long)bb.readDouble();
                long end = (long)bb.readDouble();
                bb.readDouble();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readByte();
                bb.readDouble();
                boolean repeating = bb.readBool();
                Schedule schedule = new Schedule(s, start, end, repeating);
                showEventSchedule(schedule);
            }
            len = buffer.readShort();
            // The second schedule holds two windows. The first runs from timeStart to timeEnd. The
            // values read into interval and duration are the start and end of the second window,
            // in seconds, which checkEventWindows turns into dates.
            if(len > 0)
            {
                bb = new ByteArray(buffer.readBytes(len));
                bb.readByte();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readInt();
                bb.readByte();
                long timeStart = (long)bb.readDouble();
                long timeEnd = (long)bb.readDouble();
                long interval = (long)bb.readDouble();
                bb.readDouble();
                bb.readDouble();
                bb.readDouble();
                bb.readDouble();
                long duration = (long)bb.readDouble();
                bb.readBool();
                boolean repeat = bb.readBool();
                String desc = null;
                // The trailing description is optional and is read only when bytes remain;
                // otherwise it stays null.
                if(bb.getPosition() < bb.getLength())
                    desc = bb.readUTF();
                // the second window opens five minutes early
                interval = interval - (60 * 5);
                Schedule schedule2 = new Schedule(desc, timeStart, timeEnd, repeat);
                schedule2.setInterval(interval);
                schedule2.setDuration(duration);

                checkEventWindows(schedule2);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
        // The day of the month on which the board was last shown automatically; 0 when it never
        // was.
        int day_show_new = prefs.getInt("day_show_new", 0);

        if(paymentEnabled)
        {
            if(noticeTitles!=null)
            {
                txtNotifyCount.setText(String.valueOf(noticeTitles.size()));
            }

            int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Only the day of the month is compared. The board opens by itself at most once per
            // day value, and a visit on the 5th is skipped if the last automatic showing was also
            // on a 5th.
            if(day_show_new != today)
            {
                showNoticeBoard(noticeTitles, noticeContents);
                SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", MODE_PRIVATE).edit();
                editor.putInt("day_show_new", today);

                editor.commit();
            }

            this.noticeTitles = noticeTitles;
            this.noticeContents = noticeContents;
        }
    }
    /**
     * The connection runs on a separate thread so the UI thread does not block. Its results come
     * back through the listeners registered in connectServer.
     */
    private void startLoginThread(String host, int port)
    {
        showLoading();
        new SmartFoxConnectThread(this, smartFox, host, port).start();
    }

    /**
     * Removes the dimming and writes hours and minutes without zero padding, so 9:05 to 10:30
     * reads "9h5' ... 10h30'".
     */
    private void showEventTime(Date start, Date end)
    {
        daLoiDaiButton.setColorFilter(null);
        tvDaLoiDaiDate.setText(start.getHours () + "h" + start.getMinutes() + "' \u0111\u00ea\u0301n " + end.getHours()+ "h" + end.getMinutes() + "'");
    }

    /**
     * For every entry whose imageUrl equals "logintype" (case ignored) and whose rating is 1, the
     * region text is shown. Several matches all go to the one noticeView. A null list does
     * nothing.
     */
    final void handleLoginType(List<Mission> listings)
    {
        if(listings!=null)
            for(Mission entry:listings)
            {
                if(entry.imageUrl.equalsIgnoreCase("logintype")  && entry.getRating()==1)
                {

                    showConfirmDialog(entry.getRegion());
                }
            }
    }

    /**
     * A code of -1 means there is nothing to prompt. Any other code goes into the message and into
     * the OK button's listener.
     */
    final void showPasswordPrompt(int smsCode)
    {
        if(smsCode!=-1)
        {
            String message="Bạn chưa có mật khẩu đăng nhập. Mời bạn soạn tin MKT " + smsCode + " gửi 8088 (500đ/tin) để lấy mật khẩu";
            noticeView.bringToFront();
            noticeView.getBtnOk().setOnClickListener(new PasswordSmsClickListener(this, smsCode));
            noticeView.showMessage(message);
        }
    }

    /**
     * Both windows are inclusive at each end and compared in milliseconds. Date compares instants,
     * so the GMT+7 Calendar yields the same current instant as the default zone. The second window
     * is checked last, so when now falls in both, its label and listener win. Outside both, the
     * button keeps its dimming and gets no listener here.
     */
    private void checkEventWindows(Schedule schedule2)
    {
        try
        {
            TimeZone tz=TimeZone.getTimeZone("GMT+7");
            Calendar c=Calendar.getInstance(tz);
            Date currentDate=c.getTime();
            if(schedule2!=null)
            {
                Date firstStart=new Date(schedule2.getStart() * 1000);
                Date firstEnd=new Date(schedule2.getEnd() * 1000);
                Date secondStart=new Date(schedule2.getInterval() * 1000);
                Date secondEnd=new Date(schedule2.getDuration() * 1000);
                if(currentDate.compareTo(firstStart) >= 0 && currentDate.compareTo(firstEnd) <= 0)
                {
                    showEventTime(firstStart, firstEnd);

                    daLoiDaiButton.setOnClickListener(new DaLoiDaiClickListener(this));
                }
                if(currentDate.compareTo(secondStart) >= 0 && currentDate.compareTo(secondEnd) <= 0)
                {
                    showEventTime(secondStart, secondEnd);

                    daLoiDaiButton.setOnClickListener(new DaLoiDaiSecondWindowClickListener(this));
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The payload is a message string, one skipped byte and an int code. Only a code of zero or
     * more shows the message; negative codes are dropped without notice.
     */
    final void handleServerMessage(ISFSObject data)
    {
        try
        {
            byte d[] = data.getByteArray("d");
            ByteArray buffer = new ByteArray(d);
            String msg = buffer.readUTF();
            buffer.readByte();
            int err_code = buffer.readInt();
            if(err_code >= 0)
                showMessageDialog(msg);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The view is created once and added over the full root; later calls reuse it and only give it
     * the new list.
     */
    final void showMissionView(List<Mission> missions)
    {
        if(missionView==null)
        {
            missionView = new MissionView(this);
            rootLayout.addView(missionView, createFullLayoutParams());
        }
        missionView.showMissions(missions, new MissionAmountListener(this));
    }

    /**
     * Built lazily like the mission view. If either list is null the call does nothing, even for a
     * board already built.
     */
    final void showNoticeBoard(List<String> titles, List<String> contents)
    {
        if(titles!=null && contents!=null)
        {
            if(noticeBoard==null)
            {
                noticeBoard = new NoticeBoardView(this);
                rootLayout.addView(noticeBoard, createFullLayoutParams());
            }
            noticeBoard.setNotices(titles, contents);
        }
    }


    /**
     * On displays under 480 pixels tall the title block gets new parameters: full width,
     * wrap-content height, no margins. New RelativeLayout parameters have no rules, so any
     * positioning rules from the layout file are dropped too.
     */
    private void adjustLayoutForScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        if (displayMetrics.heightPixels < 480) {
            RelativeLayout rlParentTitleRoom = (RelativeLayout) findViewById(R.id.rl_title_room);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            rlParentTitleRoom.setLayoutParams(layoutParams);
        }
    }

    /**
     * Opens the SMS composer with the recipient and the body "MKT <code>" filled in; the user
     * still has to send it. If no app handles the intent, the exception is logged and nothing else
     * happens.
     */
    final void sendSmsMkt(int smsCode)
    {
        try
        {
            Intent sendIntent = new Intent(android.content.Intent.ACTION_VIEW );
            sendIntent.setType( "vnd.android-dir/mms-sms" );
            sendIntent.putExtra( "address", "8088" );
            sendIntent.putExtra( "sms_body","MKT " + smsCode );
            startActivity(sendIntent);
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }
    /**
     * Fields are read in a fixed order: user id, balance, two skipped ints, level, a skipped int,
     * a coin amount and a skipped short. The values are committed to preferences before
     * showProfile uses them. Then a skipped string and a message are read. The message is shown
     * only when longer than one character.
     */
    final void handleUserInfo(ISFSObject data)
    {
        byte d[] = data.getByteArray("d");
        ByteArray buffer = new ByteArray(d);
        try
        {
            userId = buffer.readInt();

            money = (float)buffer.readDouble();

            buffer.readInt();
            buffer.readInt();

            float level = buffer.readShort();

            buffer.readInt();

            double tamtayCoin = buffer.readDouble();

            buffer.readShort();

            SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("level", (int)level);

            editor.putFloat("money", money);
            editor.putInt("tamtayid", userId);
            editor.putInt("tcoin", (int)tamtayCoin);

            editor.commit();
            // The balance is cut to an int for display, so 1234.9 shows as "1,234".
            showProfile(username, (int)money, (int)level);
            buffer.readUTF();
            String msg = buffer.readUTF();
            if(msg != null && msg.length() > 1)
                showMessageDialog(msg);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * bringToFront is needed because the loading overlay and the lazily built mission and notice
     * views are added to the root after noticeView, and would cover it otherwise.
     */
    private void showConfirmDialog(String message)
    {

        noticeView.bringToFront();
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new ServerNoticeCloseClickListener(this));
    }

    final void openRankScreen()
    {
        // Like every other transition this screen is finished, and its game room is closed so
        // that the rankings screen logs in afresh.
        if(gameRoom!=null)
            gameRoom.disconnect();
        finish();
        startActivity(new Intent(ChoiceServerActivity.this, RankActivity.class));
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    final void showMessageDialog(String message)
    {

        noticeView.bringToFront();
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new ServerNoticeCloseClickListener(this));
    }

    private void loadUserPrefs()
    {
        // Runs before the credentials are read. username and password default to empty strings,
        // and sendLogin and startGameRoom use them later, so this must run before connectServer.
        UrlImageViewHelper.cleanup(this);

        SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    /**
     * The OK button gets the top-up image and a listener that handles the bank action, so one
     * dialog serves as both warning and shortcut.
     */
    private void showTopUpDialog(String message)
    {
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_napquan);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new ServerNoticeBankClickListener(this));
    }

    /**
     * Nothing is sent when smartFox or the settings packet is null. With settings meta, the login
     * uses meta.username with an empty password and a "d" payload of int 0 followed by byte 1.
     * Without meta, the saved username and password are used. Both paths log into refreshZone.
     */
    final void sendLogin() {
        if(smartFox!=null)
        {
            Packet packet=app.getSettings();

            if(packet!=null)
            {
                if(packet.meta!=null)
                {
                    try
                    {
                        ISFSObject data = new SFSObject();


                        ByteArray buf = new ByteArray();
                        buf.writeInt(0);
                        buf.writeByte((byte)1);

                        data.putByteArray("d", buf.getBytes());

                        LoginRequest loginRequest=new LoginRequest(packet.meta.username, "", refreshZone, data);
                        smartFox.send(loginRequest);
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else
                {
                    smartFox.send(new LoginRequest(username, password, refreshZone));
                }
            }
        }
    }

    final void showLoadingError(String message)
    {
        hideLoading();
        // The loading overlay is hidden even when dialogs are suppressed. The close button is
        // hidden, so the OK button, which returns to the login screen, is the only way out.
        if(!dialogSuppressed)
        {
            noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
            noticeView.showMessage(message);
            noticeView.hideCloseButton();

            noticeView.getBtnOk().setOnClickListener(new ChoiceServerBackToLoginClickListener(this));
        }
    }


    /**
     * Finishes this screen before starting the bank screen, with the same forward slide animations
     * as the other transitions.
     */
    final void openBankScreen() {
        ChoiceServerActivity.this.finish();
        startActivity(new Intent(ChoiceServerActivity.this, NganHangActivity.class));
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }
    /**
     * The same message overlay, but its OK listener is the one used for the event dialogs.
     */
    final void showSimpleDialog(String message)
    {
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new DaLoiDaiNoticeClickListener(this));
    }

    /**
     * Starts MissionListTask with an empty argument array; whatever it returns is handled inside
     * the task.
     */
    final void loadMissions() {
        new MissionListTask(this)
                .execute(new String[]{});
    }

    final void showOkDialog(String msg)
    {
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        noticeView.showMessage(msg);
        noticeView.getBtnOk().setOnClickListener(new ChoiceServerCloseClickListener(this));
    }

    final void loadTreasure() {
        new TreasureLoadTask(this)
                .execute(new String[]{});
    }

    /**
     * Closes the lobby connection before finishing. The left-in, right-out animation reverses the
     * forward slide used on the other transitions.
     */
    final void backToLogin() {
        if(gameRoom!=null)
            gameRoom.disconnect();

        finish();

        startActivity(new Intent(ChoiceServerActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }
    private void connectServer()
    {
        // The IPv4 preference is set before the client is created, so the connection thread that
        // starts below sees it.
        System.setProperty("java.net.preferIPv6Addresses", "false");
        smartFox = new SmartFox();
        smartFox.removeAllEventListeners();
        // All five event types are sent to this activity's dispatch, which moves them to the UI
        // thread.
        smartFox.addEventListener("connection", this);
        smartFox.addEventListener("connectionLost", this);
        smartFox.addEventListener("extensionResponse", this);
        smartFox.addEventListener("login", this);
        smartFox.addEventListener("loginError", this);
        // The refreshZone config entry supplies the host as its title and the port as its id.
        // Without it, the config error dialog offers only the way back to login.
        Attachment aBean= ItemLookup.findItem(this, refreshZone);
        if(aBean==null)
            showLoadingError("Load config bi\u0323 l\u00f4\u0303i...");
        else
            startLoginThread(aBean.getTitle(), aBean.getId());
    }

    /**
     * If zoneName is missing from the config, no lobby connection is made and no error is shown.
     * SmartFoxManager's handlers are cleared before this activity is attached to the new
     * LobbyClient.
     */
    final void startGameRoom()
    {
        Attachment aBean = ItemLookup.findItem(this, zoneName);

        if(aBean != null)
        {
            SmartFoxManager.getInstance().clearHandlers();
            gameRoom = new LobbyClient();
            gameRoom.attach(this);
            gameRoom.loginAndJoin(aBean, username, password, zoneName, 1);
        }
    }

    final ViewGroup.LayoutParams createFullLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * After the Session calls, backToLogin closes the room and opens the login screen.
     */
    final void logoutFacebook() {
        Session session = Session.m();
        if (!session.c()) {
            session.l();
        }

        backToLogin();
    }

    /**
     * Whatever thread delivers the callback, the handling runs on the UI thread.
     */
    @Override
    public void onUserMessage(int type, String message) {
        runOnUiThread(new ChoiceServerEventRunnable(this, type, message));
    }

    @Override
    public void onItemListsReceived(List<Detail> attachmentList,	List<Detail> attachmentSimpleList) {
    }

    /**
     * SmsCodeTask starts only when payment is enabled and meta has kind 1 and flag 1. The UI
     * update is posted every time, even when packet is null.
     */
    @Override
    public void onItemDetail(Detail detail) {
        Packet packet=((MyApp)getApplicationContext()).getSettings();
        if(packet!=null && packet.meta!=null)
        {
            if(paymentEnabled)
            {
                if(packet.meta.kind==1 && packet.meta.flag==1)
                {
                    new SmsCodeTask(this)
                            .execute(new String[]{});
                }
            }
        }
        runOnUiThread(new ChoiceServerInfoUserRunnable(this, packet, detail));
    }

    @Override
    public void onItemUpdated(Detail attachmentSimple) {
    }

    /**
     * Errors are posted to the UI thread through their own runnable.
     */
    @Override
    public void onError(String message) {
        runOnUiThread(new ChoiceServerMessageRunnable(this, message));
    }

    /**
     * The overlay is inflated once, with a rotating icon, and reused afterwards. The visibility
     * check makes repeated calls do nothing while it is already shown, so the animation is not
     * restarted. bringToFront lifts it above views added later.
     */
    public void showLoading()
    {
        if(bgLoading==null)
        {
            bgLoading=LayoutInflater.from(getApplicationContext()).inflate(R.layout.dlg_loading, null);

            final ImageView ivLoading = (ImageView)bgLoading.findViewById(R.id.ic_loading);
            loadingAnimation=AnimationUtils.loadAnimation(this, R.anim.rotation_loading);

            ivLoading.setAnimation(loadingAnimation);
            rootLayout.addView(bgLoading, createLoadingLayoutParams());
            bgLoading.setOnTouchListener(new ConsumeTouchListener(this));
        }
        if(bgLoading.getVisibility()!=View.VISIBLE)
        {
            bgLoading.bringToFront();
            bgLoading.setVisibility(View.VISIBLE);
            loadingAnimation.start();

        }
    }

    private ViewGroup.LayoutParams createLoadingLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Does nothing if showLoading never ran; otherwise it hides the overlay and stops the
     * animation.
     */
    public void hideLoading()
    {
        if(bgLoading!=null)
        {
            bgLoading.setVisibility(View.GONE);

            loadingAnimation.cancel();


        }
    }

    /**
     * The money parameter hides the field and is the value already cut to an int. Names longer
     * than 11 characters are shortened, so "abcdefghijklmno" shows as "abcdefghijk". The avatar
     * shows the placeholder drawable until the URL image loads.
     */
    public void showProfile(String userName, int money, int level)
    {
        profileLoaded=true;
        hideLoading();
        String url= AppUtils.avatarUrl(userId);
        UrlImageViewHelper.setUrlDrawable(avatarView, url, R.drawable.avatar);

        if(userName.length() > 11)
        {
            usernameText.setText(userName.substring(0, 11));
        }
        else
            usernameText.setText(userName);

        tvLevel.setText("Cấp độ: " + level);
        tvId.setText("ID: " + userId);

        DecimalFormat formatter = new DecimalFormat("#,###,###,###");

        String strMoney = formatter.format(money);

        tvMoney.setText(strMoney);

    }


    @Override
    public void showMessage(String message)
    {
        // Client messages go to ChoiceServerLoadingErrorRunnable on the UI thread.
        runOnUiThread(new ChoiceServerLoadingErrorRunnable(this, message));
    }

    @Override
    public void dispatch(BaseEvent event)
    {
        // Every SmartFox event registered in connectServer arrives here on the client's thread and
        // is handed to ServerEventRunnable on the UI thread.
        runOnUiThread(new ServerEventRunnable(this, event));
    }

    @Override
    public void onBackPressed() {
        // Back goes through backToLogin, so the lobby connection is closed before leaving.
        backToLogin();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servers);

        rootLayout=(ViewGroup)findViewById(R.id.bgMain);

        LayoutInflater inflate = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The server bar starts hidden and is added before ViewScaler runs, so it is scaled with
        // the rest of the layout. noticeView is added after scaling and is not scaled.
        choiceServerBar = inflate.inflate(R.layout.dlg_choice_server, null);
        choiceServerBar.bringToFront();
        choiceServerBar.setVisibility(View.GONE);
        rootLayout.addView(choiceServerBar, createFullLayoutParams());

        ViewScaler.scaleView(this, rootLayout, false);

        noticeView=new NoticeView(this);

        rootLayout.addView(noticeView, createFullLayoutParams());

        serverListView = (ListView) choiceServerBar.findViewById(R.id.lv_list_server);
        choiceServerBar.setOnTouchListener(new ChoiceServerHideTouchListener(this));
        ImageView actionBack = (ImageView) findViewById(R.id.iv_back),
                actionNotice = (ImageView) findViewById(R.id.iv_notice),
                actionSetting = (ImageView) findViewById(R.id.iv_setting);

        treasureButton = (ImageView) findViewById(R.id.iv_khobau);

        missionButton=(ImageView)findViewById(R.id.iv_nhiemvu);

        txtNotifyCount=(TextView)findViewById(R.id.txt_notify_count);
        napQuanButton=(ImageView)findViewById(R.id.iv_napquan);
        rankButton=(ImageView)findViewById(R.id.iv_rank);
        nenDatButton=(ImageView)findViewById(R.id.iv_nendat);
        phanGoButton=(ImageView)findViewById(R.id.iv_phango);
        chieuCoiButton=(ImageView)findViewById(R.id.iv_chieucoi);
        sapGuButton=(ImageView)findViewById(R.id.iv_sapgu);

        // Category numbers: 1 for nenDat, 2 for chieuCoi, 3 for phanGo, 4 for sapGu. They must
        // match showServerList and chooseServer.
        bindTouchAction(nenDatButton, 1);
        bindTouchAction(phanGoButton, 3);
        bindTouchAction(sapGuButton, 4);
        bindTouchAction(chieuCoiButton, 2);

        treasureButton.setOnTouchListener(new TreasureButtonTouchListener(this));
        missionButton.setOnTouchListener(new MissionButtonTouchListener(this));


        actionSetting.setOnTouchListener(new SettingButtonTouchListener(this, actionSetting));


        actionNotice.setOnTouchListener(new NoticeButtonTouchListener(this, actionNotice));

        actionBack.setOnTouchListener(new ChoiceServerBackTouchListener(this, actionBack));

        usernameText = (TextView) findViewById(R.id.tvUsername);
        tvLevel= (TextView) findViewById(R.id.tv_lvl);

        tvId = (TextView) findViewById(R.id.tv_id);
        tvMoney = (TextView) findViewById(R.id.tvMoney);

        avatarView = (ImageView) findViewById(R.id.iv_avatar);

        avatarView.setOnTouchListener(new ChoiceServerAvatarTouchListener(this));
        napQuanButton.setOnTouchListener(new TopUpButtonTouchListener(this));
        rankButton.setOnTouchListener(new RankButtonTouchListener(this));

        SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);

        paymentEnabled=prefs.getBoolean("payment.android", false);

        // Without payments, the notice, notice count, mission and treasure controls are hidden,
        // matching the paymentEnabled checks in parseNoticeData and onItemDetail.
        if(!paymentEnabled)
        {
            actionNotice.setVisibility(View.GONE);

            txtNotifyCount.setVisibility(View.GONE);

            missionButton.setVisibility(View.GONE);
            treasureButton.setVisibility(View.GONE);
        }
        Packet packet=((MyApp)getApplicationContext()).getSettings();
        // The warning icon uses the same kind and flag test that onItemDetail uses to start
        // SmsCodeTask.
        if(packet != null && packet.meta != null && packet.meta.kind == 1 && packet.meta.flag==1)
        {
            ImageView actionWarning = (ImageView) findViewById(R.id.iv_warnning);
            Animation pulse = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

            actionWarning.setVisibility(View.VISIBLE);
            actionWarning.startAnimation(pulse);

        }

        chanVuongButton=(ImageView)findViewById(R.id.iv_chanvuong);

        daLoiDaiButton=(ImageView)findViewById(R.id.iv_daloidai);
        tvChanVuongDate=(TextView)findViewById(R.id.txt_chanvuong);
        tvDaLoiDaiDate=(TextView)findViewById(R.id.txt_daloidai);
        // Both event buttons start dimmed and without click listeners; showEventSchedule and
        // checkEventWindows undim them when the schedule data allows.
        daLoiDaiButton.setColorFilter(ColorFilters.brightnessFilter(-30));
        chanVuongButton.setColorFilter(ColorFilters.brightnessFilter(-30));

        // Credentials are loaded before connectServer so they are set before any login path reads
        // them.
        loadUserPrefs();
        connectServer();
        loadMissions();

        app=((MyApp)getApplicationContext());

        // If the timeout runnable is still pending after 25000 milliseconds, it runs; onDestroy
        // removes it.
        handler.postDelayed(connectTimeOutRunnable, 25000);
        adjustLayoutForScreen();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(smartFox != null)
        {
            // Listeners are removed before disconnect so no event from the disconnect reaches
            // dispatch on a destroyed activity. Emptying the handler then drops the timeout and
            // any other posted work.
            smartFox.removeAllEventListeners();
            smartFox.disconnect();
            smartFox = null;
        }
        if(handler != null) {
            handler.removeCallbacks(connectTimeOutRunnable);
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        if(infoUserView!=null)
        {
            infoUserView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }



}
