/*
 * Singleton wrapper around one xUtils database that stores chat messages, chat-list rows and each
 * account's sync sequence number. Writes look up an existing row by a natural key (msgid for
 * messages, userId plus myId for chat rows, user_id for sequences) and reuse its id, so
 * saveOrUpdate updates instead of inserting. Each public query or write catches DbException and
 * only prints it. Failures therefore show up as empty lists, the passed-in object, or no change.
 */
package com.sm.chamber.app.db;

import android.text.TextUtils;

import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.entity.SeqDBInfo;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天的本地数据库：消息（message）、会话列表（friend）和消息序号（seq）。
 * 单聊和群聊的消息都以 user_id / to_id 成对保存，收到的群消息 user_id 为群id、to_id 为自己。
 */
public class MessageDB {
    /**
     * Created lazily on the first getIntance call; the synchronized getter keeps two threads from
     * opening the database twice.
     */
    private static MessageDB mInstance;
    private DbManager db;

    private MessageDB() {
        // The file name and schema version 1 are handed to DatabaseOpenHelper, which supplies the
        // configuration.
        db = x.getDb(new DatabaseOpenHelper("chamber_message.db", 1).getDaoConfig());
    }

    public static synchronized MessageDB getIntance() {
        if (mInstance == null) {
            mInstance = new MessageDB();
        }
        return mInstance;
    }

    //两个账号之间的消息条件
    private WhereBuilder onChat(String userId, String toId) {
        // Matches both directions of a conversation. Example: userId A and toId B give (user_id=A
        // and to_id=B) or (user_id=B and to_id=A). For a group, sent messages run from self to the
        // group and received ones from the group to self, so one query covers both.
        return WhereBuilder.b().and(WhereBuilder.b("user_id", "=", userId).and("to_id", "=", toId))
                .or(WhereBuilder.b("user_id", "=", toId).and("to_id", "=", userId));
    }

    /**
     * 保存消息，msgid 已存在时更新该条
     */
    public void savePerson(MessageDBInfo info) {
        try {
            // Example: a message with msgid m1 saved twice keeps one row, because the second save
            // copies the first row's id before saveOrUpdate.
            MessageDBInfo old = db.selector(MessageDBInfo.class).where("msgid", "=", info.getMsgid()).findFirst();
            if (old != null) {
                info.setId(old.getId());
            }
            db.saveOrUpdate(info);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前账号和对方（或群）的聊天记录，按保存顺序
     */
    public List<MessageDBInfo> loadMessage(String userId, String toId, String type) {
        // Never returns null: an empty list comes back when nothing matches or the query fails.
        List<MessageDBInfo> list = new ArrayList<>();
        try {
            List<MessageDBInfo> data = db.selector(MessageDBInfo.class).where(onChat(userId, toId)).orderBy("id").findAll();
            if (data != null) {
                list.addAll(data);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 搜索当前账号收发的消息内容
     */
    public List<MessageDBInfo> sharchMessage(String userId, String content) {
        List<MessageDBInfo> list = new ArrayList<>();
        try {
            // Substring match on content, limited to rows where the account is sender or receiver.
            // The sender-or-receiver test sits in its own builder so it binds tighter than the
            // content condition.
            List<MessageDBInfo> data = db.selector(MessageDBInfo.class).where("content", "like", "%" + content + "%")
                    .and(WhereBuilder.b("user_id", "=", userId).or("to_id", "=", userId)).findAll();
            if (data != null) {
                list.addAll(data);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    //打印全部消息
    public void loadPerson() {
        try {
            List<MessageDBInfo> data = db.findAll(MessageDBInfo.class);
            // Only logs the row count to standard output; the rows themselves are not returned.
            System.out.println("本地消息数：" + (data == null ? 0 : data.size()));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void delMessage(String myId, String userId, String type) {
        try {
            // Removes the whole conversation in both directions, using the same condition as
            // loadMessage.
            db.delete(MessageDBInfo.class, onChat(myId, userId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器确认后记下消息在服务器上的id
     */
    public void updateMessageId(String msgid, String id) {
        try {
            // Every row with this msgid receives the server id in client_max_id. When messages are
            // saved through savePerson, that is at most one row.
            db.update(MessageDBInfo.class, WhereBuilder.b("msgid", "=", msgid), new KeyValue("client_max_id", id));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存会话，已存在时更新；为空的内容沿用原来的
     */
    public void svaeFriend(FriendDBInfo info) {
        try {
            // Merge rule: content, time, header picture and company name keep the stored value
            // when the new one is empty or null, while userName, newMsg and type are written as
            // given. Example: stored content hello plus new empty content keeps hello.
            FriendDBInfo old = onFindFriend(info);
            if (old != null) {
                info.setId(old.getId());
                info.setContent(TextUtils.isEmpty(info.getContent()) ? old.getContent() : info.getContent());
                info.setTime(TextUtils.isEmpty(info.getTime()) ? old.getTime() : info.getTime());
                info.setHeaderPic(TextUtils.isEmpty(info.getHeaderPic()) ? old.getHeaderPic() : info.getHeaderPic());
                info.setCompanyName(TextUtils.isEmpty(info.getCompanyName()) ? old.getCompanyName() : info.getCompanyName());
            }
            db.saveOrUpdate(info);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private FriendDBInfo onFindFriend(FriendDBInfo info) throws DbException {
        // A chat row is identified by the pair userId and myId, so the same contact appears once
        // per logged-in account.
        return db.selector(FriendDBInfo.class).where("userId", "=", info.getUserId()).and("myId", "=", info.getMyId()).findFirst();
    }

    /**
     * 读取已保存的会话，没有时返回传入的会话
     */
    public FriendDBInfo getByIdFriend(FriendDBInfo info) {
        try {
            FriendDBInfo old = onFindFriend(info);
            if (old != null) {
                return old;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Also reached when the query fails, so callers cannot tell a missing row from an error.
        return info;
    }

    /**
     * 当前账号（myId）的全部会话
     */
    public List<FriendDBInfo> loadFriend(FriendDBInfo info) {
        List<FriendDBInfo> list = new ArrayList<>();
        try {
            // Rows come back in whatever order the database gives; no sort is applied.
            List<FriendDBInfo> data = db.selector(FriendDBInfo.class).where("myId", "=", info.getMyId()).findAll();
            if (data != null) {
                list.addAll(data);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void delFriend(String userId, String myId) {
        try {
            db.delete(FriendDBInfo.class, WhereBuilder.b("userId", "=", userId).and("myId", "=", myId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //修改会话名称（群名）
    public void updataUserName(String userId, String name) {
        try {
            // Matches on userId alone, so the name changes in this chat's row for every account
            // stored on the device.
            db.update(FriendDBInfo.class, WhereBuilder.b("userId", "=", userId), new KeyValue("userName", name));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取账号的消息序号，没有时保存传入的
     */
    public SeqDBInfo getBySeq(SeqDBInfo info) {
        try {
            SeqDBInfo old = db.selector(SeqDBInfo.class).where("user_id", "=", info.getUser_id()).findFirst();
            if (old != null) {
                return old;
            }
            // When the account has no row yet, this inserts the passed info with its seq.
            // saveBindingId stores the generated id on the object, so a later saveOrUpdate hits
            // the same row.
            db.saveBindingId(info);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return info;
    }

    public void updataseq(String userId, String seq) {
        try {
            // Going through getBySeq lets a first call create the row. Setting seq again covers
            // the case where an older stored value was returned.
            SeqDBInfo info = getBySeq(new SeqDBInfo(userId, seq));
            info.setSeq(seq);
            db.saveOrUpdate(info);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
