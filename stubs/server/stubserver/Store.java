/*
 * Stub backend (test code, not part of the app): the in-memory state of the stand-in server.
 * Plain public classes and collections so tests can read what the server now holds. Nothing here
 * is persisted; every value is made by the app's own calls.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** 自助订单（一年）价格 */
    public static final double ORDER_PRICE = 365.0;
    /** 每个成员席位价格（getWorkConfig 的 workMoney） */
    public static final double WORK_MONEY = 100.0;
    /** 推荐人佣金比例 */
    public static final double COMIS_RATE = 0.2;
    public static final long YEAR_MS = 365L * 24 * 60 * 60 * 1000;

    public static class Company {
        public String id;
        /** epoch ms; null = 无授权时间 */
        public Long authDate;
        /** 购买的成员席位总数 */
        public int seats;
    }

    public static class User {
        public String id, phone, name, randPwd, userType, state = "0";
        public Company company;
        /** 文章精准设置 */
        public int readNums, readTimes;
        public long createTime = System.currentTimeMillis();
    }

    /** 一个内容块；字段名即 app 的 MaterialContent JSON 键 */
    public static class Block {
        public String contentType, content, contentOrder;
    }

    public static class Article {
        public String id, userId, articleType, title, thumbImg, introduce, isShare, articleUrl;
        public List<Block> content = new ArrayList<>();
    }

    /** 一位读者对一篇文章的阅读记录（按昵称合并） */
    public static class Read {
        public String id, articleId, nickName, fromId, isConvert = "0", isShare = "0";
        public int readNums;
        public long readTimes;
    }

    public static class MaterialType {
        public String id, typeName, typeCode;
    }

    public static class Material {
        public String id, typeId, title, introduce, thumbImg;
        public List<Block> content = new ArrayList<>();
    }

    /** kind "order"（自助订单）或 "flow"（成员席位） */
    public static class Order {
        public String id, userId, kind, orderType;
        public int num;
        public double price;
        public boolean applied;
    }

    public static class Customer {
        public String referrerId, phone;
        public long createTime = System.currentTimeMillis();
    }

    public static class Comis {
        public String userId, customerPhone, comisType;
        public double comisMoney;
        public long createTime = System.currentTimeMillis();
    }

    public static class Withdraw {
        public String userId;
        public double withMoney;
        public long createTime = System.currentTimeMillis();
    }

    public static class Upload {
        public String name;
        public byte[] bytes;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** sessionid -> userId (one live session per user) */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** phone -> last SMS code sent */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, Article> articles = new LinkedHashMap<>();
    public final Map<String, Read> reads = new LinkedHashMap<>();
    public final List<MaterialType> materialTypes;
    public final Map<String, Material> materials = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** customer phone -> customer (first referrer wins) */
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final List<Comis> comis = new ArrayList<>();
    public final List<Withdraw> withdraws = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();

    private int nextId = 1;

    public Store() {
        Reader r = new InputStreamReader(Store.class.getResourceAsStream("material-types.json"), StandardCharsets.UTF_8);
        materialTypes = new ArrayList<>(Arrays.asList(new Gson().fromJson(r, MaterialType[].class)));
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** 公司内除所有者外的成员 */
    public List<User> members(Company c) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.company == c && !"1".equals(u.userType)) list.add(u);
        return list;
    }

    /** 剩余席位 */
    public int seatsLeft(Company c) {
        return c.seats - members(c).size();
    }

    public List<Read> readsOf(String articleId) {
        List<Read> list = new ArrayList<>();
        for (Read r : reads.values()) if (r.articleId.equals(articleId)) list.add(r);
        return list;
    }

    /** 某次阅读的分享链：由它（直接或间接）带来的所有阅读 */
    public List<Read> shareChain(Read root) {
        List<Read> chain = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        ids.add(root.id);
        for (int i = 0; i < ids.size(); i++) {
            for (Read r : reads.values()) {
                if (ids.get(i).equals(r.fromId)) {
                    chain.add(r);
                    ids.add(r.id);
                }
            }
        }
        return chain;
    }

    public List<Article> articlesOf(String userId) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles.values()) if (a.userId.equals(userId)) list.add(0, a);
        return list;
    }

    public double sumComis(String userId) {
        double s = 0;
        for (Comis c : comis) if (c.userId.equals(userId)) s += c.comisMoney;
        return s;
    }

    public double sumWithdraws(String userId) {
        double s = 0;
        for (Withdraw w : withdraws) if (w.userId.equals(userId)) s += w.withMoney;
        return s;
    }

    /**
     * 支付成功后生效（只生效一次）：自助订单把 authDate 从 max(现在, 旧 authDate) 往后推 365 天，
     * 席位订单加席位；被推荐客户的订单给推荐人佣金（"1" 席位，"2" 首次购买，"3" 续费）。
     */
    public void applyPaid(Order o) {
        if (o.applied) return;
        User u = users.get(o.userId);
        Company c = u.company;
        String comisType;
        if ("flow".equals(o.kind)) {
            c.seats += o.num;
            comisType = "1";
        } else {
            comisType = "2";
            for (Order p : orders.values()) {
                if (p.applied && "order".equals(p.kind) && p.userId.equals(u.id)) comisType = "3";
            }
            long from = Math.max(System.currentTimeMillis(), c.authDate == null ? 0 : c.authDate);
            c.authDate = from + YEAR_MS;
        }
        o.applied = true;
        Customer cu = customers.get(u.phone);
        if (cu != null && !cu.referrerId.equals(u.id)) {
            Comis cm = new Comis();
            cm.userId = cu.referrerId;
            cm.customerPhone = u.phone;
            cm.comisType = comisType;
            cm.comisMoney = Math.round(o.price * COMIS_RATE * 100) / 100.0;
            comis.add(cm);
        }
    }
}
