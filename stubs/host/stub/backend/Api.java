// Backend stand-in for the app's server, which can't be had here: the calls it answers.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stands in for the app server's API: the calls named by the app's UrlConst and UrlConst2 and
 * the customers' side (/customer/order, /customer/finish), answered from the Store.
 * Every answer is {"code","msg","data","extras"} (code 200 on success), except checkUpdate.
 */
class Api {

    interface Call {
        JsonObject answer(Req r);
    }

    /** A refused call: answered with its code and msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final long CODE_LIFE = 10 * 60 * 1000L;
    static final long VERIFIED_LIFE = 30 * 60 * 1000L;

    final Map<String, Call> calls = new HashMap<>();
    final Random random = new Random();
    Store store;
    String base;

    Api() {
        calls.put("/api/app/checkUpdate", this::checkUpdate);
        calls.put("/api/user/getUserType", this::getUserType);
        calls.put("/api/user/login", this::login);
        calls.put("/api/sms/send", this::sendSms);
        calls.put("/api/sms/check", this::checkCode);
        calls.put("/api/user/register", this::register);
        calls.put("/api/user/forget", this::forget);
        calls.put("/api/user/edit", this::changeMobile);
        calls.put("/api/user/avatar", this::changeAvatar);
        calls.put("/api/user/info", this::userData);
        calls.put("/api/geo/lnglat", this::lngLat);
        calls.put("/api/region/tree", this::regions);
        calls.put("/api/category/dtd", this::dtdCategories);
        calls.put("/api/category/list", this::categories);
        calls.put("/api/order/waitList", this::waitList);
        calls.put("/api/order/grab", this::grab);
        calls.put("/api/order/myList", this::myOrders);
        calls.put("/api/order/cancel", this::cancel);
        calls.put("/api/income/count", this::countDetail);
        calls.put("/api/income/deposit", r -> ok(store.seed.get("deposit_required"), null));
        calls.put("/api/user/wxBound", this::wxBound);
        calls.put("/api/withdraw/apply", this::withdraw);
        calls.put("/api/withdraw/list", this::withdrawList);
        calls.put("/api/income/monthBill", this::incomeBill);
        calls.put("/api/income/dayBill", this::dayBill);
        calls.put("/api/income/earningBill", this::earningBill);
        calls.put("/api/income/yearLine", this::yearLine);
        calls.put("/api/income/pie", this::pie);
        calls.put("/api/user/subordinates", this::subordinates);
        calls.put("/api/bank/bind", this::bindBank);
        calls.put("/api/bank/info", this::bankInfo);
        calls.put("/api/merchant/receiptCode", this::receiptCode);
        calls.put("/api/help/list", this::help);
        calls.put("/api/feedback/add", this::feedback);
        calls.put("/customer/order", this::customerOrder);
        calls.put("/customer/finish", this::customerFinish);
    }

    static JsonObject ok(Object data, Object extras) {
        return envelope(200, "ok", data, extras);
    }

    static JsonObject envelope(int code, String msg, Object data, Object extras) {
        return obj("code", code, "msg", msg, "data", data, "extras", extras);
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(value.toString());
    }

    /** An object from key, value, key, value... */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return o;
    }

    static void check(boolean condition, String msg) {
        if (!condition) {
            throw new Fail(400, msg);
        }
    }

    /** The account of the request's token; a missing or replaced token is "用户错误". */
    Store.Account user(Req r) {
        Store.Account a = store.tokens.get(r.p("token"));
        if (a == null) {
            throw new Fail(401, "用户错误");
        }
        return a;
    }

    static String fmt(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- account ----

    JsonObject checkUpdate(Req r) {
        JsonObject version = store.seed.getAsJsonObject("version");
        int current = version.get("versionCode").getAsInt();
        int client = r.p("clientVersion").matches("\\d+") ? Integer.parseInt(r.p("clientVersion")) : 0;
        JsonObject o = obj("versionCode", String.valueOf(current),
                "status", version.get("forced").getAsBoolean() && client < current ? 1 : 0,
                "url", base + version.get("url").getAsString());
        o.add("msg", version.get("msg"));
        return o;
    }

    JsonObject getUserType(Req r) {
        JsonArray types = new JsonArray();
        for (Store.Account a : store.accounts.values()) {
            if (a.mobile.equals(r.p("mobile"))) {
                types.add(obj("user_type", a.userType));
            }
        }
        check(types.size() > 0, "该手机号未注册");
        return ok(types, null);
    }

    JsonObject login(Req r) {
        Store.Account a = store.account(r.p("mobile"), typeOf(r.p("user_type")));
        check(a != null, "账号不存在");
        check(a.password.equals(r.p("password")), "密码错误");
        store.tokens.remove(a.token);
        a.token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(a.token, a);
        a.fields.put("equipmentnumber", r.p("equipmentnumber"));
        return envelope(200, "登录成功", obj("id", a.id, "token", a.token, "user_type", String.valueOf(a.userType),
                "username", a.username, "avatar", a.avatar, "mobile", a.mobile), null);
    }

    static int typeOf(String s) {
        return s.matches("\\d") ? Integer.parseInt(s) : 0;
    }

    JsonObject sendSms(Req r) {
        String mobile = r.p("mobile");
        check(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        check(!"1".equals(r.p("type")) || store.account(mobile, typeOf(r.p("user_type"))) == null, "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(mobile, code);
        store.smsTimes.put(mobile, System.currentTimeMillis());
        // In this stub the code is only printed to standard output; the real server's send call
        // delivers it to the phone as a text message. Read it from the console to pass
        // /api/sms/check or /api/user/forget.
        System.out.println("SMS to " + mobile + ": " + code);
        return envelope(200, "验证码已发送", null, null);
    }

    boolean codeMatches(String mobile, String code) {
        Long sent = store.smsTimes.get(mobile);
        return sent != null && System.currentTimeMillis() - sent < CODE_LIFE && code.equals(store.smsCodes.get(mobile));
    }

    JsonObject checkCode(Req r) {
        check(codeMatches(r.p("mobile"), r.p("code")), "验证码错误");
        store.verified.put(r.p("mobile"), System.currentTimeMillis());
        return envelope(200, "验证成功", null, null);
    }

    boolean verified(String mobile) {
        Long at = store.verified.get(mobile);
        return at != null && System.currentTimeMillis() - at < VERIFIED_LIFE;
    }

    JsonObject register(Req r) {
        String mobile = r.p("mobile");
        int type = typeOf(r.p("user_type"));
        check(type >= 2 && type <= 6, "用户类型错误");
        check(store.account(mobile, type) == null, "该手机号已注册");
        check(verified(mobile), "请先验证手机号");
        check(!r.p("password").isEmpty(), "请输入密码");
        check(!r.p("username").isEmpty(), "请输入名称");
        Integer inviter = null;
        if (!r.p("invite_code").isEmpty()) {
            for (Store.Account a : store.accounts.values()) {
                if (a.mobile.equals(r.p("invite_code")) && (inviter == null || a.userType == 2)) {
                    inviter = a.id;
                }
            }
            check(inviter != null, "推荐人不存在");
        }
        Store.Account a = store.addAccount(mobile, r.p("password"), type, r.p("username"));
        a.inviterId = inviter;
        a.fields.putAll(r.params);
        a.sex = "女".equals(r.p("sex")) || "1".equals(r.p("sex")) ? 1 : "男".equals(r.p("sex")) || "2".equals(r.p("sex")) ? 2 : 0;
        a.adept = r.p("adept");
        List<String> names = new ArrayList<>();
        for (String id : a.adept.split(",")) {
            JsonObject c = store.category(id.trim());
            if (c != null) {
                names.add(c.get("title").getAsString());
            }
        }
        a.adeptName = String.join(",", names);
        TreeMap<Integer, String> files = new TreeMap<>();
        for (Map.Entry<String, Req.Upload> f : r.files.entrySet()) {
            String path = keep(a, f.getKey(), f.getValue());
            if (f.getKey().startsWith("files[")) {
                files.put(Integer.parseInt(f.getKey().replaceAll("\\D", "")), path);
            } else {
                a.fields.put(f.getKey(), path);
            }
        }
        a.fields.put("files", String.join(",", files.values()));
        if (a.fields.containsKey("avatar")) {
            a.avatar = a.fields.get("avatar");
        }
        store.verified.remove(mobile);
        return envelope(200, "注册成功", null, null);
    }

    /** Stores an upload and gives back the relative path it is served at. */
    String keep(Store.Account a, String name, Req.Upload upload) {
        int dot = upload.filename.lastIndexOf('.');
        String ext = dot >= 0 ? upload.filename.substring(dot) : "";
        String path = "/uploads/" + a.id + "/" + name.replaceAll("[^A-Za-z0-9_]", "") + "_" + System.nanoTime() + ext;
        store.uploads.put(path, upload);
        return path;
    }

    JsonObject forget(Req r) {
        Store.Account a = store.account(r.p("mobile"), typeOf(r.p("user_type")));
        check(a != null, "账号不存在");
        check(codeMatches(r.p("mobile"), r.p("code")), "验证码错误");
        check(!r.p("password").isEmpty(), "请输入密码");
        a.password = r.p("password");
        return envelope(200, "重置密码成功", null, null);
    }

    JsonObject changeMobile(Req r) {
        Store.Account a = user(r);
        String mobile = r.p("mobile");
        check(verified(mobile), "请先验证手机号");
        check(store.account(mobile, a.userType) == null, "该手机号已注册");
        a.mobile = mobile;
        store.verified.remove(mobile);
        return envelope(200, "操作成功", null, null);
    }

    JsonObject changeAvatar(Req r) {
        Store.Account a = user(r);
        Req.Upload upload = r.files.get("avatar");
        check(upload != null, "请上传头像");
        a.avatar = keep(a, "avatar", upload);
        return envelope(200, "修改成功", a.avatar, null);
    }

    JsonObject userData(Req r) {
        Store.Account a = user(r);
        BigDecimal trueTotal = Store.sum(store.entries(a, "pay"), null);
        BigDecimal profitTotal = Store.sum(store.entries(a, "share"), null);
        int children = 0;
        for (Store.Account c : store.accounts.values()) {
            if (c.inviterId != null && c.inviterId == a.id) {
                children++;
            }
        }
        JsonObject d = obj("id", a.id, "user_type", a.userType, "username", a.username, "mobile", a.mobile,
                "avatar", a.avatar, "sex", a.sex, "adept", a.adept, "adept_name", a.adeptName, "money", fmt(a.money),
                "merchant_money", fmt(todayTurnover(a)), "deposit", fmt(a.deposit),
                "bank_card", a.bank == null ? "" : a.bank.get("bank_card"), "openid_account", a.openidAccount,
                "incomeTotal", fmt(trueTotal.add(profitTotal)),
                "reciptTotal", String.valueOf(store.entries(a, "pay").size()),
                "childTotal", String.valueOf(children), "trueTotal", fmt(trueTotal), "profitTotal", fmt(profitTotal),
                "merchant_id", a.userType == 4 || a.userType == 5 ? String.valueOf(a.id) : "",
                "often_username", "", "often_mobile", "", "often_address", "", "often_city", "", "often_lng", "",
                "often_lat", "");
        return ok(d, null);
    }

    // ---- reference data ----

    JsonObject regions(Req r) {
        JsonArray data = new JsonArray();
        data.add(obj("id", "0", "name", "中国", "child", store.seed.get("regions")));
        return ok(data, null);
    }

    /** The district named by "province city district", its stored centre as the address's place. */
    JsonObject lngLat(Req r) {
        String[] names = r.p("city").split("\\s+");
        JsonArray level = store.seed.getAsJsonArray("regions");
        JsonObject found = null;
        for (String name : names) {
            found = null;
            for (JsonElement e : level == null ? new JsonArray() : level) {
                if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                    found = e.getAsJsonObject();
                }
            }
            if (found == null) {
                break;
            }
            level = found.getAsJsonArray("child");
        }
        check(found != null && found.has("lng") && !r.p("address").isEmpty(), "请输入正确地址");
        return ok(obj("lng", found.get("lng"), "lat", found.get("lat")), null);
    }

    JsonObject dtdCategories(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals("0")) {
                data.add(obj("id", e.getAsJsonObject().get("id").getAsInt(), "title", e.getAsJsonObject().get("title")));
            }
        }
        return ok(data, null);
    }

    /** Children of pid whose type is one of the comma-separated types (all when absent). */
    JsonObject categories(Req r) {
        List<String> types = Arrays.asList(r.p("type").split(","));
        JsonArray data = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("pid").getAsString().equals(r.p("pid")) && (r.p("type").isEmpty() || types.contains(c.get("type").getAsString()))) {
                data.add(c);
            }
        }
        return ok(data, null);
    }

    // ---- orders ----

    JsonObject waitList(Req r) {
        user(r);
        check(!r.p("lng").isEmpty() && !r.p("lat").isEmpty(), "请开启定位");
        final double lng = Double.parseDouble(r.p("lng"));
        final double lat = Double.parseDouble(r.p("lat"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.status.equals("0")) {
                rows.add(obj("id", String.valueOf(o.id), "create_time", o.createTime,
                        "category_title", o.title, "city", o.city, "category_amount", fmt(o.amount),
                        "distance", String.valueOf(Math.round(distance(lng, lat, o.lng, o.lat))), "files", o.files,
                        "type", o.type, "content", o.content));
            }
        }
        Collections.sort(rows, (x, y) -> Long.compare(x.get("distance").getAsLong(), y.get("distance").getAsLong()));
        return ok(Store.page(rows, r.p("start"), r.p("limit")), null);
    }

    /** Great-circle distance in metres. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    Store.Order order(Req r) {
        Store.Order o = store.orders.get(r.p("order_id").matches("\\d+") ? Integer.parseInt(r.p("order_id")) : -1);
        check(o != null, "订单不存在");
        return o;
    }

    JsonObject grab(Req r) {
        Store.Account a = user(r);
        check(a.userType == 3 || a.userType == 6, "只有维修账号可以抢单");
        Store.Order o = order(r);
        check(o.status.equals("0"), "订单已被抢");
        o.status = "1";
        o.techId = a.id;
        return envelope(200, "抢单成功", null, null);
    }

    /** status "1": in progress; "2": finished (rated or not). */
    JsonObject myOrders(Req r) {
        Store.Account a = user(r);
        List<JsonObject> rows = new ArrayList<>();
        List<Store.Order> mine = new ArrayList<>(store.orders.values());
        Collections.reverse(mine);
        for (Store.Order o : mine) {
            boolean finished = o.status.equals("3") || o.status.equals("5");
            if (o.techId != null && o.techId == a.id && (r.p("status").equals("2") ? finished : o.status.equals("1"))) {
                rows.add(obj("id", String.valueOf(o.id), "create_time", o.createTime, "title", o.title,
                        "city", o.city, "amount", fmt(o.amount), "category_amount", fmt(o.amount),
                        "real_amount", o.realAmount == null ? "0.00" : fmt(o.realAmount),
                        "advance_amount", fmt(o.advanceAmount), "mobile", o.mobile, "files", o.files,
                        "img", o.files == null ? null : o.files.split(",")[0], "status", o.status, "star", o.star));
            }
        }
        return ok(Store.page(rows, r.p("start"), r.p("limit")), null);
    }

    JsonObject cancel(Req r) {
        Store.Account a = user(r);
        Store.Order o = order(r);
        check(o.status.equals("1") && o.techId != null && o.techId == a.id, "不能取消该订单");
        o.cancels.add(r.p("title") + ":" + r.p("content"));
        o.status = "0";
        o.techId = null;
        return envelope(200, "取消成功", null, null);
    }

    JsonObject customerOrder(Req r) {
        check(!r.p("city").isEmpty() && r.p("lng").matches("-?[\\d.]+") && r.p("lat").matches("-?[\\d.]+"), "请填写服务地址");
        check(!r.p("title").isEmpty() || store.category(r.p("category_id")) != null, "请选择服务");
        List<String> files = new ArrayList<>();
        for (Map.Entry<String, Req.Upload> f : new TreeMap<>(r.files).entrySet()) {
            String path = "/uploads/orders/" + System.nanoTime() + "_" + f.getValue().filename.replaceAll("[^A-Za-z0-9_.]", "");
            store.uploads.put(path, f.getValue());
            files.add(path);
        }
        Store.Order o = store.addOrder(r.params, files.isEmpty() ? null : String.join(",", files));
        return envelope(200, "下单成功", obj("order_id", String.valueOf(o.id)), null);
    }

    JsonObject customerFinish(Req r) {
        Store.Order o = order(r);
        check(o.status.equals("1") || o.status.equals("0") && o.merchantId != null, "订单未被接单"); // "0": paid at the merchant's code
        check(r.p("amount").matches("\\d+(\\.\\d+)?"), "请填写金额");
        check(r.p("star").matches("[1-5]?"), "评分错误");
        store.finish(o, Store.money(r.p("amount")), r.p("star"));
        return envelope(200, "订单已完成", obj("order_id", String.valueOf(o.id), "real_amount", fmt(o.realAmount)), null);
    }

    // ---- income and withdrawals ----

    JsonObject countDetail(Req r) {
        Store.Account a = user(r);
        return ok(obj("trueIncome", periods(store.entries(a, "pay")), "profitIncome", periods(store.entries(a, "share"))), null);
    }

    static JsonObject periods(List<Store.Entry> list) {
        LocalDate today = LocalDate.now();
        JsonObject o = obj("day", fmt(Store.sum(list, today.atStartOfDay())),
                "week", fmt(Store.sum(list, today.with(DayOfWeek.MONDAY).atStartOfDay())),
                "month", fmt(Store.sum(list, today.withDayOfMonth(1).atStartOfDay())),
                "total", fmt(Store.sum(list, null)));
        return o;
    }

    JsonObject wxBound(Req r) {
        check(!user(r).openidAccount.isEmpty(), "请先绑定微信");
        return ok(null, null);
    }

    /**
     * withdraw_from "2", or "1" (turnover) for a technician or repair company: from its income above
     * the guarantee; "1" for the other types: from today's turnover; otherwise ("3") from money.
     */
    JsonObject withdraw(Req r) {
        Store.Account a = user(r);
        check(r.p("amount").matches("\\d+(\\.\\d+)?") && Double.parseDouble(r.p("amount")) > 0, "请填写提现金额");
        BigDecimal amount = Store.money(r.p("amount"));
        boolean technician = a.userType == 3 || a.userType == 6;
        boolean fromDeposit = r.p("withdraw_from").equals("2") || r.p("withdraw_from").equals("1") && technician;
        boolean fromTurnover = r.p("withdraw_from").equals("1") && !technician;
        BigDecimal available = fromDeposit ? a.deposit.subtract(Store.money(store.seed.get("deposit_required").getAsString()))
                : fromTurnover ? todayTurnover(a) : a.money;
        check(amount.compareTo(available) <= 0, "提现超过可提现金额");
        Store.Withdrawal w = new Store.Withdrawal();
        w.accountId = a.id;
        w.amount = amount;
        w.from = r.p("withdraw_from");
        w.time = LocalDateTime.now().format(Store.TIME);
        store.withdrawals.add(w);
        if (fromDeposit || fromTurnover) {
            a.deposit = a.deposit.subtract(amount);
        } else {
            a.money = a.money.subtract(amount);
        }
        return envelope(200, "已申请提现", fmt(fromDeposit ? a.deposit : fromTurnover ? todayTurnover(a) : a.money), null);
    }

    /** merchant_money: today's turnover (payments, not shares) less what was withdrawn from it ("1") today. */
    BigDecimal todayTurnover(Store.Account a) {
        BigDecimal left = Store.sum(store.entries(a, "pay"), LocalDate.now().atStartOfDay());
        for (Store.Withdrawal w : store.withdrawals) {
            if (w.accountId == a.id && w.from.equals("1") && w.time.startsWith(LocalDate.now().toString())) {
                left = left.subtract(w.amount);
            }
        }
        return left;
    }

    JsonObject withdrawList(Req r) {
        Store.Account a = user(r);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = store.withdrawals.size() - 1; i >= 0; i--) {
            Store.Withdrawal w = store.withdrawals.get(i);
            if (w.accountId == a.id) {
                rows.add(obj("amount", fmt(w.amount), "withdraw_from", w.from, "status", w.status,
                        "create_time", w.time));
            }
        }
        return ok(Store.page(rows, r.p("start"), r.p("limit")), null);
    }

    /** Income per day of a month (newest day first); extras: all-time and month totals. */
    JsonObject incomeBill(Req r) {
        Store.Account a = user(r);
        LocalDate now = LocalDate.now();
        int year = r.p("year").matches("\\d+") ? Integer.parseInt(r.p("year")) : now.getYear();
        int month = r.p("month").matches("\\d+") ? Integer.parseInt(r.p("month")) : now.getMonthValue();
        List<Store.Entry> all = store.entries(a, null);
        TreeMap<String, List<Store.Entry>> days = new TreeMap<>(Collections.reverseOrder());
        BigDecimal monthTotal = BigDecimal.ZERO;
        for (Store.Entry e : all) {
            if (e.time.getYear() == year && e.time.getMonthValue() == month) {
                String day = e.time.toLocalDate().toString();
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(e);
                monthTotal = monthTotal.add(e.amount);
            }
        }
        check(!days.isEmpty() || r.p("month").isEmpty(), "无收入记录"); // a chosen month with no records
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<Store.Entry>> day : days.entrySet()) {
            rows.add(obj("date", day.getKey(), "amount", fmt(Store.sum(day.getValue(), null)),
                    "num", day.getValue().size()));
        }
        JsonObject extras = obj("total", fmt(Store.sum(all, null)), "monthTotal", fmt(monthTotal));
        return ok(Store.page(rows, r.p("start"), r.p("limit")), extras);
    }

    /** The income entries of one day ("days": year, month and day, e.g. 2024-03-01 or 2024-3-1). */
    JsonObject dayBill(Req r) {
        Store.Account a = user(r);
        String[] ymd = r.p("days").split("\\D+");
        check(ymd.length == 3, "日期错误");
        LocalDate day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Entry e : store.entries(a, null)) {
            if (e.time.toLocalDate().equals(day)) {
                rows.add(obj("desc", e.desc, "pay_time", e.time.format(Store.TIME),
                        "real_amount", fmt(e.amount), "order_no", String.valueOf(e.orderId)));
            }
        }
        return ok(Store.page(rows, r.p("start"), r.p("limit")), null);
    }

    JsonObject earningBill(Req r) {
        Store.Account a = user(r);
        List<Store.Entry> shares = store.entries(a, "share");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Entry e : shares) {
            Store.Account from = store.accounts.get(e.fromId);
            rows.add(obj("username", from.username, "desc", e.desc, "amount", fmt(e.amount),
                    "avatar", from.avatar, "order_no", String.valueOf(e.orderId)));
        }
        return ok(Store.page(rows, r.p("start"), r.p("limit")), fmt(Store.sum(shares, null)));
    }

    /** Income of each month of the year ("2024年"). */
    JsonObject yearLine(Req r) {
        Store.Account a = user(r);
        String digits = r.p("year").replaceAll("\\D", "");
        int year = digits.isEmpty() ? LocalDate.now().getYear() : Integer.parseInt(digits);
        BigDecimal[] months = new BigDecimal[12];
        Arrays.fill(months, BigDecimal.ZERO);
        for (Store.Entry e : store.entries(a, null)) {
            if (e.time.getYear() == year) {
                months[e.time.getMonthValue() - 1] = months[e.time.getMonthValue() - 1].add(e.amount);
            }
        }
        JsonArray data = new JsonArray();
        for (BigDecimal m : months) {
            data.add(m.setScale(2, RoundingMode.HALF_UP));
        }
        return ok(data, null);
    }

    /** Fractions of the profit share brought by repair accounts, merchants and property companies. */
    JsonObject pie(Req r) {
        Store.Account a = user(r);
        List<Store.Entry> shares = store.entries(a, "share");
        BigDecimal total = Store.sum(shares, null);
        BigDecimal wx = BigDecimal.ZERO;
        BigDecimal merchant = BigDecimal.ZERO;
        BigDecimal wy = BigDecimal.ZERO;
        for (Store.Entry e : shares) {
            int type = store.accounts.get(e.fromId).userType;
            if (type == 4) {
                merchant = merchant.add(e.amount);
            } else if (type == 5) {
                wy = wy.add(e.amount);
            } else {
                wx = wx.add(e.amount);
            }
        }
        return ok(obj("wxTotal", fraction(wx, total), "mechantTotal", fraction(merchant, total),
                "wyTotal", fraction(wy, total)), null);
    }

    static BigDecimal fraction(BigDecimal part, BigDecimal total) {
        return total.signum() == 0 ? BigDecimal.ZERO : part.divide(total, 2, RoundingMode.HALF_UP);
    }

    JsonObject subordinates(Req r) {
        Store.Account a = user(r);
        JsonArray data = new JsonArray();
        for (Store.Account c : store.accounts.values()) {
            if (c.inviterId != null && c.inviterId == a.id) {
                BigDecimal brought = BigDecimal.ZERO;
                for (Store.Entry e : store.entries(a, "share")) {
                    if (e.fromId == c.id) {
                        brought = brought.add(e.amount);
                    }
                }
                data.add(obj("username", c.username, "mobile", c.mobile, "user_type", c.userType,
                        "avatar", c.avatar, "create_time", c.createTime, "amount", fmt(brought)));
            }
        }
        return ok(data, null);
    }

    // ---- bank, receipt code, help, feedback ----

    static final String[] BANK_KEYS = {"bank_username", "bank_card", "bank_mobile", "bank_type", "bank_code", "merchantType", "bankaccProp"};

    JsonObject bindBank(Req r) {
        Store.Account a = user(r);
        check(!r.p("bank_username").isEmpty(), "请输入持卡人姓名");
        check(r.p("bank_card").matches("\\d{12,19}"), "请输入正确的银行卡号");
        check(!r.p("bank_type").isEmpty(), "请选择开户银行");
        check(r.p("bank_mobile").matches("1\\d{10}"), "请输入正确的手机号码");
        a.bank = new HashMap<>();
        for (String key : BANK_KEYS) {
            a.bank.put(key, r.p(key));
        }
        if (!r.p("openid_account").isEmpty()) {
            a.openidAccount = r.p("openid_account");
        }
        return envelope(200, "操作成功", null, null);
    }

    JsonObject bankInfo(Req r) {
        Store.Account a = user(r);
        check(a.bank != null, "未绑定银行卡");
        JsonObject d = obj("openid_account", a.openidAccount);
        for (String key : BANK_KEYS) {
            d.add(key, json(a.bank.get(key)));
        }
        return ok(d, null);
    }

    /** The text of the receipt QR code: the customers' order call naming this merchant. */
    JsonObject receiptCode(Req r) {
        Store.Account a = user(r);
        check(a.bank != null, "请绑定银行卡生成自己的二维码");
        return ok(base + "/customer/order?merchant=" + a.mobile, null);
    }

    JsonObject help(Req r) {
        JsonElement list = store.seed.getAsJsonObject("help").get(r.p("id"));
        return ok(list == null ? new JsonArray() : list, null);
    }

    JsonObject feedback(Req r) {
        Store.Account a = user(r);
        check(!r.p("content").isEmpty(), "意见不能为空");
        check(r.p("mobile").isEmpty() || r.p("mobile").matches("1\\d{10}"), "请输入正确的手机号码");
        Map<String, String> f = new HashMap<>();
        f.put("account", String.valueOf(a.id));
        f.put("content", r.p("content"));
        f.put("username", r.p("username"));
        f.put("mobile", r.p("mobile"));
        f.put("time", LocalDateTime.now().format(Store.TIME));
        store.feedback.add(f);
        return envelope(200, "提交成功", null, null);
    }
}
