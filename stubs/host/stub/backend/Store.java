// Backend stand-in for the app's server, which can't be had here: its in-memory state and seed data.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app server's database: the in-memory state of the backend stand-in, built
 * from seed.json (regions, categories, help, a few open orders, the app version; no accounts).
 */
class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Account {
        int id;
        int userType;
        String mobile;
        String password;
        String username;
        String avatar = "";
        String token;
        String createTime;
        Integer inviterId;
        int sex;
        String adept = "";
        String adeptName = "";
        Map<String, String> fields = new HashMap<>();
        /** Withdrawable profit-share balance. */
        BigDecimal money = BigDecimal.ZERO;
        /** A technician's service income held by the platform (withdrawable above the guarantee). */
        BigDecimal deposit = BigDecimal.ZERO;
        Map<String, String> bank;
        String openidAccount = "";
    }

    static class Order {
        int id;
        String title;
        BigDecimal amount;
        BigDecimal advanceAmount;
        BigDecimal realAmount;
        String city;
        String content;
        String type;
        String mobile;
        String username;
        String files;
        double lng;
        double lat;
        /** "0" open, "1" grabbed, "3" finished and not rated, "5" rated. */
        String status = "0";
        Integer techId;
        Integer merchantId;
        String createTime;
        String star = "0";
        List<String> cancels = new ArrayList<>();
    }

    /** One credit to an account: "pay" is its own turnover from an order, "share" a profit share. */
    static class Entry {
        int accountId;
        String kind;
        int orderId;
        BigDecimal amount;
        LocalDateTime time;
        String desc;
        int fromId;
    }

    static class Withdrawal {
        int accountId;
        BigDecimal amount;
        String from;
        String status = "0";
        String time;
    }

    final JsonObject seed;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Entry> entries = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsTimes = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    final Map<String, Req.Upload> uploads = new HashMap<>();
    int nextAccountId = 1;
    int nextOrderId = 1;

    Store(JsonObject seed) {
        this.seed = seed.deepCopy();
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> params = new HashMap<>();
            for (String key : o.keySet()) {
                params.put(key, o.get(key).getAsString());
            }
            addOrder(params, null);
        }
    }

    /** seed.json from the class path beside this class, else from the source folder. */
    static JsonObject readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            byte[] bytes = in != null ? Req.readAll(in)
                    : Files.readAllBytes(new File("stubs/host/stub/backend/seed.json").toPath());
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    Account account(String mobile, int userType) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile) && a.userType == userType) {
                return a;
            }
        }
        return null;
    }

    Account addAccount(String mobile, String password, int userType, String username) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.mobile = mobile;
        a.password = password;
        a.userType = userType;
        a.username = username;
        a.createTime = LocalDateTime.now().format(TIME);
        accounts.put(a.id, a);
        return a;
    }

    /** An order from a customer: title or category_id, amount, city, lng, lat and the rest. */
    Order addOrder(Map<String, String> p, String files) {
        Order o = new Order();
        o.id = nextOrderId++;
        JsonObject category = category(p.get("category_id"));
        o.title = has(p, "title") ? p.get("title") : category == null ? "" : category.get("title").getAsString();
        String amount = has(p, "amount") ? p.get("amount") : category == null ? "0" : category.get("amount").getAsString();
        o.amount = money(amount);
        o.advanceAmount = money(has(p, "advance_amount") ? p.get("advance_amount") : "0");
        o.city = p.get("city");
        o.content = has(p, "content") ? p.get("content") : "";
        o.type = has(p, "type") ? p.get("type") : "1";
        o.mobile = has(p, "mobile") ? p.get("mobile") : "";
        o.username = has(p, "username") ? p.get("username") : "";
        o.files = files;
        o.lng = Double.parseDouble(p.get("lng"));
        o.lat = Double.parseDouble(p.get("lat"));
        o.createTime = LocalDateTime.now().format(TIME);
        if (has(p, "merchant")) {
            for (Account a : accounts.values()) {
                if (a.mobile.equals(p.get("merchant")) && (a.userType == 4 || a.userType == 5)) {
                    o.merchantId = a.id;
                }
            }
        }
        orders.put(o.id, o);
        return o;
    }

    static boolean has(Map<String, String> p, String key) {
        return p.get(key) != null && !p.get(key).trim().isEmpty();
    }

    JsonObject category(String id) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Finishing an order: the technician's turnover is the paid amount; the account that invited
     * the technician, the merchant or property company the order came through and that
     * merchant's inviter each get their seed rate of the paid amount as a profit share. An order
     * no technician took was paid at the merchant's (or property company's) receipt code: the
     * paid amount is that merchant's turnover and its inviter gets the merchant_inviter share.
     */
    void finish(Order o, BigDecimal paid, String star) {
        o.realAmount = paid;
        o.status = star.isEmpty() ? "3" : "5";
        o.star = star.isEmpty() ? "0" : star;
        Account tech = accounts.get(o.techId != null ? o.techId : o.merchantId);
        credit(tech, "pay", o, paid, "订单收入:" + o.title, tech);
        JsonObject rates = seed.getAsJsonObject("rates");
        if (tech.inviterId != null) {
            share(accounts.get(tech.inviterId), o, paid, rates.get(o.techId != null ? "inviter" : "merchant_inviter"), tech);
        }
        if (o.merchantId != null && o.techId != null) {
            Account merchant = accounts.get(o.merchantId);
            share(merchant, o, paid, rates.get("merchant"), tech);
            if (merchant.inviterId != null) {
                share(accounts.get(merchant.inviterId), o, paid, rates.get("merchant_inviter"), merchant);
            }
        }
    }

    private void share(Account to, Order o, BigDecimal paid, JsonElement rate, Account from) {
        BigDecimal amount = paid.multiply(rate.getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        credit(to, "share", o, amount, "分润:" + o.title, from);
    }

    private void credit(Account to, String kind, Order o, BigDecimal amount, String desc, Account from) {
        Entry e = new Entry();
        e.accountId = to.id;
        e.kind = kind;
        e.orderId = o.id;
        e.amount = amount;
        e.time = LocalDateTime.now();
        e.desc = desc;
        e.fromId = from.id;
        entries.add(e);
        if (kind.equals("pay")) {
            to.deposit = to.deposit.add(amount);
        } else {
            to.money = to.money.add(amount);
        }
    }

    /** The account's entries of one kind (null: both), newest first. */
    List<Entry> entries(Account a, String kind) {
        List<Entry> list = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if (e.accountId == a.id && (kind == null || e.kind.equals(kind))) {
                list.add(e);
            }
        }
        return list;
    }

    static BigDecimal sum(List<Entry> list, LocalDateTime since) {
        BigDecimal total = BigDecimal.ZERO;
        for (Entry e : list) {
            if (since == null || !e.time.isBefore(since)) {
                total = total.add(e.amount);
            }
        }
        return total;
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    static JsonArray page(List<JsonObject> rows, String start, String limit) {
        int from = start.isEmpty() ? 0 : Integer.parseInt(start);
        int count = limit.isEmpty() ? rows.size() : Integer.parseInt(limit);
        JsonArray array = new JsonArray();
        for (int i = from; i < rows.size() && i < from + count; i++) {
            array.add(rows.get(i));
        }
        return array;
    }
}
