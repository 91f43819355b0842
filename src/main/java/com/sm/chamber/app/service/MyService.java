/*
 * Keeps a single WebSocket connection to the chat server and turns each incoming JSON frame into
 * local database writes and Handler messages for MainActivity. The address comes from the system
 * property "chamber.socket", with a default address used when the property is not set. A heartbeat
 * Runnable runs every 10 seconds: it pings while connected and reconnects otherwise. Static
 * setters supply the user's message id, the contact list and the chamber id. onOpen uses these to
 * send binding info, and offline-message parsing uses them to fill in contact names. Bound clients
 * get a MyBinder that sends text frames or closes the connection, and registered observers are
 * notified each time a bound connection opens.
 */
package com.sm.chamber.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.BindingInfo;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.fragment.tab.HomeFragment;
import com.sm.chamber.app.observiced.MyObserved;
import com.sm.chamber.app.observiced.MyObservice;
import com.sm.chamber.app.tools.GsonUtils;
import com.sm.chamber.app.tools.MyUtils;

import io.crossbar.autobahn.websocket.WebSocketConnection;
import io.crossbar.autobahn.websocket.WebSocketConnectionHandler;
import io.crossbar.autobahn.websocket.exceptions.WebSocketException;
import io.crossbar.autobahn.websocket.types.ConnectionResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class MyService extends Service implements MyObserved {

    /**
     * Contacts given through setCardList. The service_success branch searches it to fill in name,
     * company and avatar. It stays null until setCardList is called, and iterating it then throws;
     * dataTreating catches that and drops the rest of the frame.
     */
    private  static List<ContactBean> cardList;

    /**
     * 10 * 1000 ms = 10 seconds between heartbeat runs. The same value is the retry delay after a
     * failed connect.
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;
    /**
     * TAG
     */
    private static final String TAG = "MyService";
    /**
     * webSocket
     */
    private WebSocketConnection mConnect = new WebSocketConnection();
    /**
     * Used to build contact identities of the form "sjh_<chamber_id>_<contact id>" when matching
     * offline chats to contacts.
     */
    private static String chamber_id = "";
    /**
     * The local user's chat id. It is sent as binding info on every open; while it is empty, no
     * binding is sent. It is also the owner key for stored seq values and conversation rows.
     */
    private static String myMessgaeId = "";
    //登录标识
    private static String isLogin = "";
    /**
     * Static, so it can be set before the service exists. It only takes effect at the next onOpen.
     */
    public static void setMyMessageId(String messageId){
        myMessgaeId = messageId;
    }
    /**
     * Replaces the contact list with a new list holding the given contents, and records the
     * chamber id used to match them.
     */
    public static void setCardList(List<ContactBean> list,String id){
        cardList = new ArrayList<>();
        cardList.clear();
        cardList.addAll(list);
        chamber_id = id;

    }
    public static void setLogin(String login){
        isLogin = login;
    }
    @Override
    public void addobservice(MyObservice observice) {
        // No duplicate check, so an observer added twice receives every notice twice.
        list.add(observice);
    }

    @Override
    public void removeobservice(MyObservice observice) {
        // remove on a missing observer just returns false, so removing one that was never added
        // does nothing.
        if (list.size() > 0){
            list.remove(observice);
        }
    }

    @Override
    public void noticeobservice(String under) {
        // Each registered observer gets upData with the same string, in the order they were added.
        if (list.size() > 0){
            for (MyObservice observice : list ) {
                observice.upData(under);
            }
        }
    }

    /**
     * Handed to bound clients. Both methods act on the service's single mConnect.
     */
    public class MyBinder extends Binder {

        /**
         * 发送socket消息
         *
         * @param message
         */
        public void sendTextMessage(String message) {
            Log.e("消息内容", message);
            // When not connected, the message is dropped without queueing or reporting, so callers
            // cannot tell it was not sent.
            if (mConnect.isConnected()) {
                Log.e(TAG,"發送消息");
                mConnect.sendMessage(message);
            }
        }
        //关闭链接
        public void closeConnect() {
            // Goes through disConnect, so the heartbeat is stopped as well and no automatic
            // reconnect follows.
            disConnect();
        }
    }

    /**
     * Observers notified by noticeobservice. onCreate fills it with one HomeFragment.
     */
    public ArrayList<MyObservice> list = new ArrayList<>();

    /**
     * 判断webSocket是否已关闭
     */
    private boolean isExit = false;

    private int num;
    private String heartbeat = "123";
    //心跳Handler
    private Handler mHandler = new Handler();
    /**
     * Reposts itself at the end of every run, so it keeps firing every 10 seconds until
     * removeCallbacks is called.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            System.out.println("心跳包检测websocket连接状态");
            // While connected, it sends both a protocol-level ping frame and a JSON text message
            // of type "ping".
            if (isExit) {
                mConnect.sendPing();
                mConnect.sendMessage("{\"type\":\"ping\"}");
                System.out.println("客户端发送消息:" + heartbeat);
            } else {
                // 如果断开连接了，就重新连接
                connect();
            }
            // Rescheduled on both branches, so a failed reconnect is retried at the next interval.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers a HomeFragment instance as an observer, so noticeobservice calls reach it.
        addobservice(new HomeFragment());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command. Whether a new connection is opened depends on isExit
        // inside connect().
        connect();
        Log.e(TAG, "服务启动成功");

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(MyUtils.CONNECTIVITY_CHANGE);
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "绑定服务...");
        // Each bind gets a new binder, but all of them share this service's one connection.
        return new MyBinder();
    }

    private void connect() {
        Log.e(TAG, "ws connect....");

        try {
            // Skips the connect while a connection is marked open, so heartbeat runs do not open a
            // second socket.
            if (!isExit) {
                Log.e(TAG, "开始链接");
                // mConnect is created once with the service, so every connect attempt reuses the
                // same connection object.
                mConnect.connect(System.getProperty("chamber.socket", "wss://chat.example/ws"), new WebSocketConnectionHandler() {
                    @Override
                    public void onOpen() {
                        Log.e(TAG, "成功开启");
                        System.out.println("wss://chat.example/ws");
                        //已有用户id时发送绑定信息

                        if (!"".equals(myMessgaeId)){
                            // Observers are told about the new bound connection before the binding
                            // frame is sent.
                            noticeobservice("");
                            BindingInfo info = new BindingInfo();
                            info.setUser_id(myMessgaeId);
                            // An empty seq is sent with the user id in the binding frame.
                            info.setSeq("");
                            System.out.println(GsonUtils.toJson(info));
                            mConnect.sendMessage(GsonUtils.toJson(info));
                        }
                        isLogin = "";
                        // Removing before posting keeps exactly one pending heartbeat. Without it,
                        // each reopen would add another 10-second loop.
                        mHandler.removeCallbacks(heartBeatRunnable);
                        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                    }

                    @Override
                    public void onClose(int code, String reason) {
                        // Clearing the flag makes the next heartbeat run call connect(), which is
                        // how a dropped connection gets rebuilt.
                        isExit = false;
                        System.out.println("错误码：" + code + "  " + reason);
                    }

                    @Override
                    public void onConnect(ConnectionResponse response) {
                        Log.e(TAG, "Connected to server");
                        System.out.println("wss://chat.example/ws");
                        // Marks the socket as connected, so heartbeat runs ping instead of
                        // reconnecting.
                        isExit = true;
                    }

                    @Override
                    public void onMessage(String payload) {
                        System.out.println("收到消息: " + payload);
                       // Every text frame goes to dataTreating on the callback's thread.
                       dataTreating(payload);
                    }
                });
            }
        } catch (WebSocketException e) {
            e.printStackTrace();
            Log.e("错误信息", "" + e.getMessage());
            // Retries on the next heartbeat run, one interval later.
            mHandler.removeCallbacks(heartBeatRunnable);
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }

    /**
     * 根据自定义消息弹出通知
     * @param extras
     */
    private void processCustomMessage(Map<String,Object> extras) {
        Log.e("test","来一个自定义消息");
        try {

            String notifactionTitle = "" +StringToMap.onString2Map(""+extras.get("append")).get("name");//接收到的消息的标题
            String msgContent = ""+extras.get("content");

            //创建通知
            NotificationManager notificationManager =
                    (NotificationManager)this.getBaseContext().
                            getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder build = new NotificationCompat.Builder(this.getBaseContext());
            //给通知应用小图标 通过build建造者建造，资源从Resource中获取
            build.setSmallIcon(R.mipmap.ic_launcher);
            //给通知的设置大图标 通过builder建造者建造
            build.setLargeIcon(BitmapFactory.decodeResource(this.getBaseContext().getResources(),
                    R.mipmap.ic_launcher));// 设置下拉列表中的大图标
            //设置通知标题
            build.setContentTitle(notifactionTitle);
            //设置通知内容
            build.setContentText(msgContent);
            build.setAutoCancel(true);
            //设置通知时间
            build.setWhen(System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                build.setPriority(Notification.PRIORITY_HIGH);
            }
            //使用默认的声音、震动和闪光
            build.setDefaults(Notification.DEFAULT_ALL);
            //设置通知点击后的跳转 (intent封装意图，PendingIntent封装Intent同时取到上下文信息)
            Intent intent = new Intent();
            intent.setClass(this.getBaseContext(), MainActivity.class);
            //将Intent操作意图注册为一个延时意图(PendingIntent.三个参数，上下文context,请求码RequestCode,PendingIntent.FLAG_CANCEL_CURRENT)
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getBaseContext(),
                    0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            //将PendingIntent延时意图赋值给Notification.Builder（最终通过Builder建造者建造）
            build.setContentIntent(pendingIntent);
            //最后使用manager管理器将所有的数据发送出去
            notificationManager.notify(num, build.build());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    //重连
    public void setmConnect() {
        // Forces a new connection only when the socket is not connected. It clears isExit so
        // connect() proceeds and drops the pending heartbeat; onOpen reposts the heartbeat once
        // the new connection is up.
        if (!mConnect.isConnected()) {
            isExit = false;
            System.out.println("1111111");
            mHandler.removeCallbacks(heartBeatRunnable);
            connect();
        }
    }

    //断开连接
    public void disConnect() {
        // The heartbeat is removed first, so no reconnect is scheduled. After onClose clears
        // isExit, nothing reconnects until connect() or setmConnect is called again.
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mConnect.isConnected()) {
            isExit = true;
            mConnect.sendClose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing on destroy also stops the heartbeat, so it does not keep calling connect after
        // the service is gone.
        disConnect();
    }


    /**
     * Parses a frame into a map and dispatches on "response_type". Because the value is
     * concatenated with "", a missing key becomes "null" and matches no case, so the frame is
     * ignored. Any cast or null failure inside a branch is caught below and only printed, which
     * abandons the rest of that frame. For example, a frame with response_type
     * "service_group_chat" goes to seave with Type 2.
     */
    public void dataTreating(String message){
        String type;
        try {

            Map<String, Object> messageMap = StringToMap.onString2Map(message);
            //根据不同类型进行不同的逻辑处理
            type = ""+messageMap.get("response_type");
            switch (type){
                case "service_unbind":
                    Map<String,Object> data3 = (Map<String, Object>) messageMap.get("data");
                    // bind_state "1" means an unbind took effect; any other value means there was
                    // nothing bound.
                    if ("1".equals(""+data3.get("bind_state"))){
                        System.out.println("解除绑定成功");
                    }else {
                        System.out.println("未绑定无需解除绑定");
                    }
                    break;
                case "service_success":
                    System.out.println("im用户绑定成功");
                    //解析收到的离线消息获取seq
                    Map<String,Object> data2 = (Map<String, Object>) messageMap.get("data");
                    // The server's seq is stored per user with updataseq. The cast requires a
                    // string value, and any other type throws into the catch below.
                    String seq = (String) data2.get("seq");
                    System.out.println("seq是"+ seq);
                    MessageDB.getIntance().updataseq(myMessgaeId,seq);
                    //处理离线消息中的内容
                    System.out.println(cardList);
                    List<Map<String,Object>> chats_list = new ArrayList<>();
                    // A missing "single_chats" list makes addAll throw, which also skips the group
                    // chats that follow.
                    chats_list.addAll((Collection<? extends Map<String, Object>>) data2.get("single_chats"));
                    if (chats_list.size()> 0){
                        for (Map<String,Object> map :chats_list) {
                            Map<String,Object> last_msg_map = (Map<String, Object>) map.get("last_msg");
                            String content_str="";
                            // Message type codes become preview text: 1 uses the text content, 2
                            // picture, 3 file, 7 voice and 9 card. Any other code leaves the
                            // preview empty.
                            switch (""+last_msg_map.get("type")){
                                case "1":
                                    content_str = ""+last_msg_map.get("content");
                                    break;
                                case "2":
                                    content_str ="图片";
                                    break;
                                case "3":
                                    content_str = "文件";
                                    break;
                                case "7":
                                    content_str = "语音";
                                    break;
                                case "9":
                                    content_str = "名片";
                                    break;
                            }
                            Map<String,Object> append_map = StringToMap.onString2Map(""+last_msg_map.get("append"));
                            String user_indentify = ""+map.get("user_id");
                            String company_name = "";
                            String uer_name = "";
                            String avavter_str = "";
                            // Matches the chat's user_id against identities built from the chamber
                            // id. For example, chamber_id "5" and contact id "12" give "sjh_5_12".
                            // When several contacts match, the last one wins; with no match, name,
                            // company and avatar stay empty.
                            for (ContactBean bean :cardList ) {
                                String id_indentify = "sjh_"+chamber_id+"_"+bean.getId();
                                if (id_indentify.equals(user_indentify)){
                                    company_name = bean.getCompany_name();
                                    uer_name =bean.getName();
                                    avavter_str = bean.getAvatar();
                                }
                            }
                            // Saved as conversation type "1" (single chat), with the server's
                            // offline_total as the unread count and the local user as owner.
                            FriendDBInfo info = new FriendDBInfo(""+map.get("user_id"),
                                    uer_name,content_str,
                                    ""+map.get("offline_total"),
                                    ""+last_msg_map.get("send_time"),
                                    avavter_str,"1",myMessgaeId,company_name);

                            MessageDB.getIntance().svaeFriend(info);

                            // Only chats whose unread count is not "0" send what = 1 to
                            // MainActivity to refresh its unread count. One message is sent per
                            // such chat.
                            if (!"0".equals(""+map.get("offline_total"))){
                                //刷新主界面未读消息数
                                Message service_Msg = MainActivity.serviceHandler.obtainMessage();
                                service_Msg.what = 1;
                                MainActivity.serviceHandler.sendMessage(service_Msg);
                            }
                        }
                    }
                    //解析群信息并进行保存
                    List<Map<String,Object>> group_chats_list = new ArrayList<>();
                    group_chats_list.addAll((Collection<? extends Map<String, Object>>) data2.get("group_chats"));
                    if (group_chats_list.size()>0){
                        for (Map<String,Object> map :group_chats_list) {
                            Map<String,Object> last_msg_map = (Map<String, Object>) map.get("last_msg");
                            String str = "";
                            switch (""+last_msg_map.get("type")){
                                case "1":
                                    str = ""+last_msg_map.get("content");
                                    break;
                                case "2":
                                    str ="图片";
                                    break;
                                case "3":
                                    str = "文件";
                                    break;
                                case "7":
                                    str = "语音";
                                    break;
                                case "9":
                                    str = "名片";
                                    break;
                            }
                            Map<String,Object> append_map = StringToMap.onString2Map(""+last_msg_map.get("append"));
                            // Group rows take their name, avatar and company from the last
                            // message's append JSON instead of the contact list, and are saved as
                            // type "2".
                            FriendDBInfo info = new FriendDBInfo(""+map.get("group_id"),
                                    ""+append_map.get("group_name"),
                                    str,
                                    ""+map.get("offline_total"),
                                    ""+last_msg_map.get("send_time"),
                                    ""+append_map.get("user_header"),"2",myMessgaeId,""+append_map.get("company_name"));
                            MessageDB.getIntance().svaeFriend(info);
                            if (!"0".equals(""+map.get("offline_total"))){
                                //刷新主界面未读消息数
                                Message service_Msg = MainActivity.serviceHandler.obtainMessage();
                                service_Msg.what = 1;
                                MainActivity.serviceHandler.sendMessage(service_Msg);
                            }
                        }
                    }
                    break;
                case "service_single_chat":
                    System.out.println("成功接收单聊消息");
                    seave(messageMap,1,"service_single_chat");
                    break;
                case "service_group_chat":
                    System.out.println("成功接收群聊消息");
                    seave(messageMap,2,"service_group_chat");
                    break;
                case "service_single_msg_notify":
                    //修改数据库中消息id
                    System.out.println("服务器返回已发送的消息id");
                    // Replaces the stored message id using the server's "msgid" and "id", then
                    // advances the user's seq, so later syncs start after this message.
                    Map<String,Object> data = (Map<String, Object>) messageMap.get("data");
                    MessageDB.getIntance().updateMessageId(""+data.get("msgid"),""+data.get("id"));
                    MessageDB.getIntance().updataseq(myMessgaeId,""+data.get("seq"));
                    break;
                case "service_group_sender":
                    System.out.println("群消息发送成功！");
                    Map<String,Object> data4 = (Map<String, Object>) messageMap.get("data");
                    MessageDB.getIntance().updateMessageId(""+data4.get("msgid"),""+data4.get("id"));
                    MessageDB.getIntance().updataseq(myMessgaeId,""+data4.get("seq"));
                    break;
                case "service_single_msg_ack":
                    System.out.println("发送成功！");
                    break;
                case "service_single_receiver_ack":
                    System.out.println("服务器已知晓接受消息成功");
                    Map<String,Object> data1 = (Map<String, Object>) messageMap.get("data");
                    MessageDB.getIntance().updateMessageId(""+data1.get("msgid"),""+data1.get("id"));
                    MessageDB.getIntance().updataseq(myMessgaeId,""+data1.get("seq"));
                    break;
                case "service_group_msg_error":
                    // The server rejected a group message because the user is no longer a member;
                    // the user is only told with a toast.
                    ToastUtils.onToast("你已不在群组内");
                    break;
                case "service_error":
                    break;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Handles one incoming chat message in order: it acknowledges it to the server, stores the
     * message, upserts the conversation row, and finally hands the message to MainActivity. Type 1
     * is a single chat and anything else is treated as a group chat for the acknowledgement;
     * Type_str is stored as the message's type label.
     */
    public void seave(Map<String,Object> messageMap,int Type,String Type_str){
        Map<String,Object> map = (Map<String, Object>) messageMap.get("data");
        MessageDBInfo messageInfo = new MessageDBInfo();
        //返回消息
        Map<String,Object> response_map = new HashMap<>();
        // The two acknowledgements use different keys: single chats send "msgid", while group
        // chats send "msg_id" together with the group id and the local user id.
        if (Type == 1){
            response_map.put("type","single_receiver_request");
            response_map.put("msgid",""+map.get("msgid"));
        }else {
            response_map.put("type","group_msg_ack");
            response_map.put("group_id",""+map.get("group_id"));
            response_map.put("user_id",myMessgaeId);
            response_map.put("msg_id",""+map.get("msgid"));
        }
        Gson uYGson = new Gson();
        String rt_str = uYGson.toJson(response_map);
        // The acknowledgement is sent before the database write, so the server learns of receipt
        // even if saving fails later.
        mConnect.sendMessage(rt_str);
        //通知服务器已接收消息
        Log.e("通知服务器已接收消息", rt_str);
        //将数据保存到本地数据库
        messageInfo.setType(Type_str);
        messageInfo.setAppend(""+map.get("append"));
        messageInfo.setContent(""+map.get("content"));
        messageInfo.setMessage_type(""+map.get("type"));
        messageInfo.setMsgid(""+map.get("msgid"));
        messageInfo.setTime(""+map.get("send_time"));
        messageInfo.setClient_max_id(""+map.get("id"));
        // In a single chat, group_id is also filled with to_id. In a group chat, to_id is the
        // local user and user_id is the group id, so the group acts as the sender key.
        if (Type == 1){
            messageInfo.setTo_id(""+map.get("to_id"));
            messageInfo.setGroup_id(""+map.get("to_id"));
            messageInfo.setUser_id(""+map.get("user_id"));
        }else if (Type == 2){
            messageInfo.setTo_id(myMessgaeId);
            messageInfo.setGroup_id(""+map.get("group_id"));
            messageInfo.setUser_id(""+map.get("group_id"));
        }
        // Stored before the try block, so a failure while parsing append or building the
        // conversation row still leaves the message saved.
        MessageDB.getIntance().savePerson(messageInfo);
        try {
            Map<String,Object> append = StringToMap.onString2Map(""+map.get("append"));
            String content_str="";
            String message_type = messageInfo.getMessage_type();
            // Uses the same preview mapping as the offline chats: type 1 shows content, and other
            // known codes show a fixed label.
            switch (message_type){
                case "1":
                    content_str = messageInfo.getContent();
                    break;
                case "2":
                    content_str ="图片";
                    break;
                case "3":
                    content_str = "文件";
                    break;
                case "7":
                    content_str = "语音";
                    break;
                case "9":
                    content_str = "名片";
                    break;
            }
            FriendDBInfo info;
            if (Type == 1){
                // A single chat's conversation is keyed by the sender's user_id and owned by
                // to_id, with an unread value of "1" for this one message.
                info = new FriendDBInfo(messageInfo.getUser_id(),
                        ""+append.get("user_name"),
                        content_str,
                        "1",
                        messageInfo.getTime(),
                        ""+append.get("user_header"),
                        ""+Type,
                        messageInfo.getTo_id(),
                        ""+append.get("company_name"));
            }else {
                // A group conversation is keyed by group_id and owned by the local user, with its
                // name taken from append's group_name.
                info = new FriendDBInfo(messageInfo.getGroup_id(),
                        ""+append.get("group_name"),
                        content_str,"1",messageInfo.getTime(),
                        ""+append.get("user_header"),
                        ""+Type,
                        myMessgaeId,
                        ""+append.get("company_name"));
            }

            MessageDB.getIntance().svaeFriend(info);

            //刷新主界面未读消息数
            Message service_Msg = MainActivity.serviceHandler.obtainMessage();
            // Carries the saved messageInfo as obj, so MainActivity's handler receives the new
            // message along with the what = 1 refresh signal.
            service_Msg.obj = messageInfo;
            service_Msg.what = 1;
            MainActivity.serviceHandler.sendMessage(service_Msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
