/*
 * Stand-in for the ordering server that net/RestClient talks to (base URL http://api.example/,
 * setting b2b.baseUrl). It listens on 127.0.0.1, loads its data from seed.json beside this file
 * and keeps users, cities, sites, shops, products with stock, orders, vouchers, balances and
 * balance records in memory, changing them as requests arrive. Signed requests are checked the
 * way RestClient signs them; a bad signature or an unknown user answers Success "-1".
 * Run alone: main(port), default port 8080.
 */
package orderserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderServer {
	private static final String[] PRODUCT_KEYS = { "id", "skuid", "skuname", "price", "brandid", "brandname",
			"avgweight", "avgnum", "avgprice", "spec", "remark", "imgurl", "firstcode", "onsale", "saleprice",
			"saleamount", "salestart", "saleexpired" };
	private static final Set<String> SIGNED = Set.of("UserInfo", "UserHistorySkus", "UserOrder",
			"UserOrderPreSubmit", "UserOrderList", "UserOrderDetails", "UserVoucherList");

	private final HttpServer http;
	private final String base;
	private final JSONObject seed;
	private final JSONArray users, cities, sites, shops, products, vouchers, roles, faq;
	private final JSONArray orders = new JSONArray(), topups = new JSONArray();
	private final byte[] png;

	public static OrderServer start(int port) {
		try {
			return new OrderServer(port);
		} catch (Exception e) {
			throw new IllegalStateException("OrderServer failed to start", e);
		}
	}

	public static void main(String[] args) {
		OrderServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("OrderServer listening at " + server.baseUrl());
	}

	private OrderServer(int port) throws Exception {
		seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/orderserver/seed.json")),
				StandardCharsets.UTF_8));
		users = seed.getJSONArray("users");
		cities = seed.getJSONArray("cities");
		sites = seed.getJSONArray("sites");
		shops = seed.getJSONArray("shops");
		products = seed.getJSONArray("products");
		vouchers = seed.getJSONArray("vouchers");
		roles = seed.getJSONArray("roles");
		faq = seed.getJSONArray("faq");
		for (int i = 0; i < users.length(); i++)
			users.getJSONObject(i).put("key", md5(users.getJSONObject(i).getString("password")));
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 16; x++)
			for (int y = 0; y < 16; y++)
				img.setRGB(x, y, 0x4CAF50);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bytes);
		png = bytes.toByteArray();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public String baseUrl() {
		return base;
	}

	public void stop() {
		http.stop(0);
	}

	/** The seed's records of one kind ("products", "cities", ...) as the server keeps them, for a test to change. */
	public JSONArray seed(String kind) throws JSONException {
		return seed.getJSONArray(kind);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath().substring(1);
		byte[] out;
		if (path.startsWith("img/")) {
			ex.getResponseHeaders().set("Content-Type", "image/png");
			out = png;
		} else {
			Object reply;
			try {
				int slash = path.indexOf('/');
				Map<String, String> q = form(ex.getRequestURI().getRawQuery(), true);
				String payload = "";
				Map<String, String> p = new HashMap<>();
				if (!"GET".equals(ex.getRequestMethod())) {
					payload = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), true)
							.getOrDefault("payload", "");
					p = form(new String(Base64.getMimeDecoder().decode(payload), StandardCharsets.UTF_8), false);
				}
				reply = strings(route(ex.getRequestMethod(), slash < 0 ? path : path.substring(0, slash),
						slash < 0 ? "" : path.substring(slash + 1), q, payload, p));
			} catch (Exception e) {
				reply = "{\"Success\":\"0\",\"CallInfo\":\"\",\"ErrorCode\":\"500\",\"ErrorMsg\":"
						+ JSONObject.quote(e.toString()) + "}";
			}
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			out = reply.toString().getBytes(StandardCharsets.UTF_8);
		}
		ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private synchronized JSONObject route(String method, String res, String id, Map<String, String> q,
			String payload, Map<String, String> p) throws Exception {
		boolean get = "GET".equals(method);
		JSONObject u = null;
		if (SIGNED.contains(res) || !get && ("User".equals(res) || "UserTopup".equals(res))) {
			u = find(users, "id", q.get("uid"));
			if (u == null || q.get("t") == null || !md5(u.getString("key") + id + q.get("t") + payload).equals(q.get("k")))
				return reply("-1", "", "1001", "验证码失效");
		}
		switch (res) {
		case "User":
			return get ? login(q) : changePassword(u, p);
		case "UserInfo":
			return ok(obj("User", obj("username", u.getString("phone"), "balance", money(u.getDouble("balance")))));
		case "CityList":
			return ok(cities.length() == 0 ? new JSONArray() : new JSONArray().put(obj("Children", cities)));
		case "SiteList":
			return siteList(q);
		case "SiteMarket":
			return siteMarket(id);
		case "UserShopProductList": {
			JSONArray list = new JSONArray();
			for (int i = 0; i < products.length(); i++)
				if (products.getJSONObject(i).getString("shopid").equals(q.get("sid")))
					list.put(product(products.getJSONObject(i)));
			return ok(list);
		}
		case "UserProductDetails": {
			JSONObject pr = find(products, "id", id);
			if (pr == null)
				return ok(new JSONArray());
			JSONArray images = new JSONArray();
			for (int i = 0; i < pr.getJSONArray("images").length(); i++)
				images.put(obj("imgurl", base + pr.getJSONArray("images").getString(i)));
			return ok(product(pr).put("imageList", images));
		}
		case "UserHistorySkus": {
			List<String> seen = new ArrayList<>();
			JSONArray list = new JSONArray();
			for (JSONObject o : ordersOf(u))
				if (o.getInt("status") == 1 || o.getInt("status") == 3)
					for (int i = 0; i < o.getJSONArray("items").length(); i++) {
						String pid = o.getJSONArray("items").getJSONObject(i).getString("pid");
						if (!seen.contains(pid)) {
							seen.add(pid);
							list.put(product(find(products, "id", pid)));
						}
					}
			return ok(list);
		}
		case "UserOrder":
			return get ? fail("不支持") : "POST".equals(method) ? createOrder(u, p) : orderAction(u, order(u, id), p);
		case "UserOrderPreSubmit":
			return preSubmit(u, order(u, id));
		case "UserOrderList": {
			JSONArray list = new JSONArray();
			for (JSONObject o : ordersOf(u)) {
				JSONObject shop = find(shops, "id", o.get("shopid"));
				list.put(copy(o, "ordercode", "inserttime", "status", "has_deliveried", "has_paid", "has_dispatched",
						"payment", "delivery", "contact", "tel", "address", "ordercount", "svtime", "confirmtime",
						"deliverytime", "remark").put("orderid", o.get("id")).put("price", money(o.getDouble("price")))
						.put("payprice", money(o.getDouble("payprice"))).put("client_id", shop.get("id"))
						.put("disname", shop.get("name")).put("dislogo", base + shop.getString("logo"))
						.put("delivery_title", deliveryTitle(o)).put("payment_title", paymentTitle(o))
						.put("status_title", statusTitle(o)));
			}
			return ok(list);
		}
		case "UserOrderDetails":
			return details(order(u, id));
		case "UserVoucherList":
			return ok(vouchersOf(u));
		case "UserTopupRole": {
			JSONArray list = new JSONArray();
			for (int i = 0; i < roles.length(); i++)
				if ("0".equals(roles.getJSONObject(i).getString("isdel")))
					list.put(roles.getJSONObject(i));
			return ok(list);
		}
		case "UserTopup":
			return get ? topupList(find(users, "id", q.get("uid")))
					: "POST".equals(method) ? createTopup(u, p) : topupAction(u, find(topups, "id", id), p);
		case "QAndA":
			return ok(faq);
		default:
			return fail("未知资源 " + res);
		}
	}

	// GET User?account=&device=&t=&k= with k = md5(md5(password) + t)
	private JSONObject login(Map<String, String> q) throws Exception {
		JSONObject u = find(users, "phone", q.get("account"));
		if (u == null || !md5(u.getString("key") + q.get("t")).equals(q.get("k")))
			return fail("账户或密码错误");
		return ok(obj("userid", u.get("id")));
	}

	private JSONObject changePassword(JSONObject u, Map<String, String> p) throws Exception {
		if (p.get("oldPassword") == null || p.get("newPassword") == null
				|| !md5(p.get("oldPassword")).equals(u.getString("key")))
			return fail("原密码错误");
		u.put("key", md5(p.get("newPassword")));
		return ok("");
	}

	// cityId and name filter when not empty; with a position other than 0,0 the nearest site comes first
	private JSONObject siteList(Map<String, String> q) throws JSONException {
		String city = q.getOrDefault("cityId", ""), name = q.getOrDefault("name", "");
		double lat = num(q.get("lat")), lon = num(q.get("lon"));
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < sites.length(); i++) {
			JSONObject s = sites.optJSONObject(i);
			if ((city.isEmpty() || city.equals(s.optString("cityid"))) && (name.isEmpty()
					|| s.optString("domainname").contains(name) || s.optString("searchkeyname").contains(name)))
				list.add(s);
		}
		if (lat != 0 || lon != 0)
			list.sort(Comparator.comparingDouble(s -> Math.hypot(s.optDouble("lat") - lat,
					(s.optDouble("lon") - lon) * Math.cos(Math.toRadians(lat)))));
		return ok(new JSONArray(list));
	}

	/*
	 * SiteMarket/{siteId}: CallInfo {"shopList": [...], "adList": [...]}, every value a string.
	 * Per shop (model.Merchant): id -> getId (the shop id, saved and sent as sid), name -> getName and
	 * getShopName (HomeFragment.shopName), logo -> getLogo (image URL), rating -> getRating
	 * (decimal), market -> getMarket, deliveryfee -> getDeliveryFee (order amount from which delivery is
	 * free), sales -> getSales (whole number), discountlimit/discountamount -> getDiscountLimit/
	 * getDiscountAmount and givinglimit/giftname -> getGivingLimit/getGiftName (the text "null" when the
	 * shop has none), minamount -> getMinAmount (HomeFragment.minOrderAmount, decimal).
	 * Per ad (model.ItemInfo): name -> getName, url -> getUrl, imgurl -> the banner image URL.
	 * An unknown site has an empty shopList (not a failure).
	 */
	private JSONObject siteMarket(String siteId) throws Exception {
		JSONArray list = new JSONArray(), ads = new JSONArray();
		for (int i = 0; i < shops.length(); i++) {
			JSONObject s = shops.getJSONObject(i);
			if (!s.getString("site").equals(siteId))
				continue;
			list.put(copy(s, "id", "name", "rating", "market", "deliveryfee", "sales", "discountlimit",
					"discountamount", "givinglimit", "giftname", "minamount").put("logo", base + s.getString("logo")));
			for (int j = 0; j < s.getJSONArray("ads").length(); j++) {
				JSONObject ad = s.getJSONArray("ads").getJSONObject(j);
				ads.put(obj("name", ad.get("name"), "url", base + ad.getString("url"), "imgurl", base + ad.getString("img")));
			}
		}
		return ok(obj("shopList", list, "adList", ads));
	}

	// POST UserOrder: siteId, orderList "shop:pid,qty;pid,qty", channel
	private JSONObject createOrder(JSONObject u, Map<String, String> p) throws Exception {
		String[] parts = p.getOrDefault("orderList", "").split(":");
		JSONObject shop = find(shops, "id", parts[0]);
		if (shop == null || parts.length < 2)
			return fail("店铺不存在");
		JSONArray items = new JSONArray();
		double price = 0;
		int count = 0;
		for (String line : parts[1].split(";")) {
			String[] pq = line.split(",");
			JSONObject pr = find(products, "id", pq[0]);
			int qty = Integer.parseInt(pq[1]);
			if (pr == null || !pr.getString("shopid").equals(parts[0]) || qty <= 0)
				return fail("商品不存在");
			double unit = pr.getInt("onsale") == 1 ? pr.getDouble("saleprice") : pr.getDouble("price");
			items.put(obj("pid", pq[0], "qty", qty, "unit", unit));
			price += unit * qty;
			count += qty;
		}
		int id = orders.length() + 1;
		JSONObject o = obj("id", id, "ordercode", new SimpleDateFormat("yyyyMMdd").format(new Date())
				+ String.format("%06d", id), "userid", u.get("id"), "shopid", shop.get("id"), "siteid", shop.get("site"),
				"status", 0, "payment", 0, "delivery", 0, "has_paid", 0, "has_deliveried", 0, "has_dispatched", 0,
				"price", price, "voucher", 0.0, "voucherid", "", "payprice", 0.0, "ordercount", count,
				"contact", u.get("contact"), "tel", u.get("phone"), "address", "", "remark", "", "svtime", "",
				"distributerid", 0, "inserttime", now(), "confirmtime", "", "deliverytime", "", "transactionid", "",
				"items", items, "events", new JSONArray());
		prices(o);
		event(o, "订单已生成", "请确认收货信息并提交订单");
		orders.put(o);
		JSONObject site = find(sites, "id", shop.get("site"));
		return ok(new JSONArray().put(copy(o, "id", "ordercode", "status", "payment", "userid", "siteid", "delivery",
				"ordercount", "tel", "contact", "address", "distributerid").put("appointment", o.get("svtime"))
				.put("price", money(price)).put("custprice", money(o.getDouble("custprice")))
				.put("discount", money(o.getDouble("discount"))).put("gift", o.get("gift")).put("clientid", shop.get("id"))
				.put("domain", site.get("domainname")).put("delivery_fee", "0")));
	}

	// the shop's full-reduction and gift, then the voucher, give custprice
	private void prices(JSONObject o) throws Exception {
		JSONObject shop = find(shops, "id", o.get("shopid"));
		double price = o.getDouble("price");
		boolean cut = !"null".equals(shop.getString("discountlimit")) && price >= shop.getDouble("discountlimit");
		boolean gift = !"null".equals(shop.getString("givinglimit")) && price >= shop.getDouble("givinglimit");
		o.put("discount", cut ? shop.getDouble("discountamount") : 0.0);
		o.put("gift", gift ? shop.getString("giftname") : "");
		o.put("custprice", Math.max(0, price - o.getDouble("discount") - o.getDouble("voucher")));
	}

	private JSONObject preSubmit(JSONObject u, JSONObject o) throws Exception {
		if (o == null)
			return fail("订单不存在");
		JSONObject shop = find(shops, "id", o.get("shopid"));
		Calendar day = Calendar.getInstance();
		JSONArray days = new JSONArray();
		for (String[] d : new String[][] { { "today", "今天", "1" }, { "tomorrow", "明天", "0" } }) {
			JSONArray slots = new JSONArray();
			String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
			int from = Integer.parseInt(shop.getString("stime").substring(0, 2));
			if ("today".equals(d[0]))
				from = Math.max(from, day.get(Calendar.HOUR_OF_DAY) + 1);
			for (int h = from; h < Integer.parseInt(shop.getString("etime").substring(0, 2)); h++) {
				String title = String.format("%02d:00-%02d:00", h, h + 1);
				slots.put(obj("timeTitle", title, "value", date + " " + title));
			}
			days.put(obj("desc", obj("value", d[0], "title", d[1], "checked", d[2], "timeArrayDisplay", date),
					"timeArray", obj(d[0], slots)));
			day.add(Calendar.DATE, 1);
		}
		String balance = money(u.getDouble("balance"));
		JSONObject pay = obj("cod", payMethod("1", "货到付款", "1", ""), "balance", payMethod("4", "余额支付", "0", balance),
				"wx", payMethod("2", "微信支付", "0", ""), "ali", payMethod("3", "支付宝支付", "0", ""));
		return ok(obj("orderDetails", new JSONArray().put(obj("order_contact", o.get("contact"), "order_tel", o.get("tel"),
				"price", money(o.getDouble("price")), "custprice", money(o.getDouble("custprice")), "discount",
				money(o.getDouble("discount")), "gift", o.get("gift"))), "userInfo", obj("balance", balance),
				"deliverys", obj("deliveryTitle", "收货地址", "checked", "1", "referTitle", "配送到门", "value", "2",
						"delivery", days, "payMethod", pay, "voucherList", vouchersOf(u))));
	}

	private JSONObject payMethod(String value, String title, String checked, String balance) throws Exception {
		return obj("value", value, "title", title, "checked", checked, "img", base + "img/pay" + value + ".png",
				"msg", "", "checkImgStatus", "", "balance", balance);
	}

	// PUT UserOrder/{id}: action update, prepay, pay, cancel, confirm
	private JSONObject orderAction(JSONObject u, JSONObject o, Map<String, String> p) throws Exception {
		if (o == null)
			return fail("订单不存在");
		String action = p.getOrDefault("action", "");
		int status = o.getInt("status"), paid = o.getInt("has_paid"), payment = o.getInt("payment");
		if ("update".equals(action)) {
			if (status > 1 || paid == 1)
				return reply("-1", "", "3002", "订单已不能修改");
			String vid = p.getOrDefault("voucherId", "");
			JSONObject v = find(vouchers, "id", vid);
			if (!vid.isEmpty() && (v == null || !v.getString("userid").equals(u.getString("id"))
					|| !"0".equals(v.getString("status")) && !vid.equals(o.getString("voucherid"))
					|| v.getDouble("limit") > o.getDouble("price") - o.getDouble("discount")))
				return reply("-1", "", "3003", "红包不可用");
			JSONArray items = o.getJSONArray("items");
			if (status == 0) {
				JSONArray shortList = new JSONArray();
				for (int i = 0; i < items.length(); i++) {
					JSONObject pr = find(products, "id", items.getJSONObject(i).get("pid"));
					if (pr.getInt("stock") < items.getJSONObject(i).getInt("qty"))
						shortList.put(obj("shop_product_id", pr.get("id"), "shop_product_num",
								items.getJSONObject(i).get("qty"), "available_num", pr.get("stock"), "out_of_stock", 1));
				}
				if (shortList.length() > 0)
					return reply("-1", shortList, "3001", "库存不足");
				stock(o, -1);
			}
			JSONObject old = find(vouchers, "id", o.getString("voucherid"));
			if (old != null)
				old.put("status", "0");
			if (v != null)
				v.put("status", "1");
			o.put("voucherid", vid).put("voucher", v == null ? 0.0 : v.getDouble("discount"));
			o.put("distributerid", (int) num(p.get("distributerId"))).put("contact", p.getOrDefault("contact", ""))
					.put("tel", p.getOrDefault("mobile", "")).put("address", p.getOrDefault("address", ""))
					.put("remark", p.getOrDefault("remark", "")).put("svtime", p.getOrDefault("appointment", ""))
					.put("delivery", Integer.parseInt(p.get("delivery"))).put("payment", Integer.parseInt(p.get("payment")))
					.put("status", 1);
			prices(o);
			event(o, "订单已提交", o.getInt("payment") == 1 ? "货到付款，等待配送" : "等待支付");
			return ok(obj("status", 1, "custprice", money(o.getDouble("custprice")), "payment", o.get("payment")));
		}
		if ("prepay".equals(action)) {
			if (status != 1 || payment != 2 || paid == 1)
				return fail("订单不能支付");
			o.put("transactionid", "TX" + o.getString("ordercode") + System.currentTimeMillis());
			return ok(obj("transaction_id", o.get("transactionid"), "expenditure", money(o.getDouble("custprice"))));
		}
		if ("pay".equals(action)) {
			if (paid == 1 || o.getString("transactionid").isEmpty()
					|| !o.getString("transactionid").equals(p.get("transactionId")))
				return fail("支付未确认");
			o.put("has_paid", 1).put("payprice", o.getDouble("custprice"));
			event(o, "订单已支付", "在线支付" + money(o.getDouble("custprice")) + "元");
			return ok("");
		}
		if ("cancel".equals(action)) {
			if (status > 1 || paid == 1)
				return fail("订单不能取消");
			if (status == 1)
				stock(o, 1);
			JSONObject v = find(vouchers, "id", o.getString("voucherid"));
			if (v != null)
				v.put("status", "0");
			o.put("status", 4).put("voucherid", "").put("voucher", 0.0);
			event(o, "订单已取消", p.getOrDefault("reason", ""));
			return ok("");
		}
		if ("confirm".equals(action)) {
			if (status != 1 || payment != 1 && paid == 0)
				return fail("订单不能确认");
			if (paid == 0)
				o.put("payprice", o.getDouble("custprice"));
			o.put("status", 3).put("has_paid", 1).put("has_dispatched", 1).put("has_deliveried", 1)
					.put("confirmtime", now()).put("deliverytime", now());
			event(o, "已确认收货", "订单完成");
			return ok("");
		}
		return fail("未知操作 " + action);
	}

	// sign -1 takes the order's items out of stock (and counts them as shop sales), 1 puts them back
	private void stock(JSONObject o, int sign) throws Exception {
		JSONObject shop = find(shops, "id", o.get("shopid"));
		for (int i = 0; i < o.getJSONArray("items").length(); i++) {
			JSONObject item = o.getJSONArray("items").getJSONObject(i);
			JSONObject pr = find(products, "id", item.get("pid"));
			pr.put("stock", pr.getInt("stock") + sign * item.getInt("qty"));
			shop.put("sales", String.valueOf(shop.getInt("sales") - sign * item.getInt("qty")));
		}
	}

	private JSONObject details(JSONObject o) throws Exception {
		if (o == null)
			return fail("订单不存在");
		JSONObject shop = find(shops, "id", o.get("shopid"));
		JSONArray items = new JSONArray(), actions = new JSONArray();
		for (int i = 0; i < o.getJSONArray("items").length(); i++) {
			JSONObject item = o.getJSONArray("items").getJSONObject(i);
			JSONObject pr = find(products, "id", item.get("pid"));
			items.put(obj("imgurl", base + pr.getString("imgurl"), "skuname", pr.get("skuname"), "spec", pr.get("spec"),
					"total", money(item.getDouble("unit")), "ordercount", item.get("qty")));
		}
		int status = o.getInt("status"), paid = o.getInt("has_paid"), payment = o.getInt("payment");
		if (status == 0 || status == 1 && paid == 0)
			actions.put(obj("title", "取消订单", "action", "cancel"));
		if (status == 1 && payment == 2 && paid == 0)
			actions.put(obj("title", "立即支付", "action", "promptlypay"));
		if (status == 1 && (payment == 1 || paid == 1)) {
			actions.put(obj("title", "催单", "action", "telreminder"));
			actions.put(obj("title", "确认收货", "action", "confirm"));
		}
		if (status == 3)
			actions.put(obj("title", "再次购买", "action", "againpurchase"));
		if (status == 4)
			actions.put(obj("title", "重新下单", "action", "again"));
		return ok(copy(o, "id", "ordercode", "userid", "inserttime", "status", "payment", "delivery", "has_deliveried",
				"has_paid", "has_dispatched", "siteid", "svtime", "confirmtime", "deliverytime", "remark", "gift",
				"voucherid", "ordercount").put("order_contact", o.get("contact")).put("order_tel", o.get("tel"))
				.put("order_domain", find(sites, "id", o.get("siteid")).get("domainname"))
				.put("order_address", o.get("address")).put("clientid", shop.get("id")).put("clientname", shop.get("name"))
				.put("contact", shop.get("contact")).put("logo", base + shop.getString("logo")).put("tel", shop.get("tel"))
				.put("pushid", "").put("address", shop.get("address")).put("stime", shop.get("stime"))
				.put("etime", shop.get("etime")).put("score", shop.get("rating")).put("isappraise", "0")
				.put("presell_discount", "0.00").put("price", money(o.getDouble("price")))
				.put("discount", money(o.getDouble("discount"))).put("voucher", money(o.getDouble("voucher")))
				.put("payprice", money(o.getDouble("payprice"))).put("custprice", money(o.getDouble("custprice")))
				.put("itemList", items).put("statusList", o.getJSONArray("events")).put("actionList", actions));
	}

	// POST UserTopup: type 2 pays order referid from the balance (refused when the balance is short); other types
	// recharge role referid
	private JSONObject createTopup(JSONObject u, Map<String, String> p) throws Exception {
		int type = Integer.parseInt(p.getOrDefault("type", "1"));
		JSONObject r = obj("id", topups.length() + 1, "userid", u.get("id"), "title", p.getOrDefault("title", ""),
				"type", type, "status", 0, "has_paid", 0, "transactionid", "", "inserttime", now(), "updatetime", now(),
				"present", "", "ordercode", "", "referid", 0, "expenditure", num(p.get("expenditure")));
		if (type == 2) {
			JSONObject o = order(u, p.get("referid"));
			if (o == null)
				return fail("订单不存在");
			if (u.getDouble("balance") < o.getDouble("custprice"))
				return fail("余额不足");
			r.put("referid", o.get("id")).put("ordercode", o.get("ordercode"));
		} else {
			JSONObject role = find(roles, "id", p.get("referid"));
			if (role != null)
				r.put("referid", role.getInt("id")).put("expenditure", role.getDouble("amount"))
						.put("present", role.getInt("present") > 0 ? role.getString("present") : "");
		}
		if (r.getDouble("expenditure") <= 0)
			return fail("金额无效");
		topups.put(r.put("amount", money(r.getDouble("expenditure"))));
		return ok(obj("topupid", r.get("id")));
	}

	// PUT UserTopup/{id}: action prepay (recharge), orderpay (debit the balance for orderid), pay (credit a recharge)
	private JSONObject topupAction(JSONObject u, JSONObject r, Map<String, String> p) throws Exception {
		if (r == null || !r.getString("userid").equals(u.getString("id")) || r.getInt("status") == 2)
			return fail("记录不存在或已完成");
		String action = p.getOrDefault("action", "");
		boolean recharge = r.getInt("type") != 2;
		if ("prepay".equals(action) && recharge) {
			r.put("transactionid", "TP" + r.get("id") + System.currentTimeMillis());
			return ok(obj("expenditure", r.get("amount"), "transaction_id", r.get("transactionid")));
		}
		if ("orderpay".equals(action) && !recharge) {
			JSONObject o = order(u, p.get("orderid"));
			if (o == null || o.getInt("status") != 1 || o.getInt("has_paid") == 1)
				return fail("订单不能支付");
			double amount = o.getDouble("custprice");
			if (u.getDouble("balance") < amount)
				return fail("余额不足");
			u.put("balance", u.getDouble("balance") - amount);
			r.put("expenditure", amount).put("amount", money(amount)).put("referid", o.get("id"))
					.put("ordercode", o.get("ordercode")).put("status", 2).put("has_paid", 1).put("updatetime", now());
			o.put("has_paid", 1).put("payprice", amount);
			event(o, "订单已支付", "余额支付" + money(amount) + "元");
			return ok("");
		}
		if ("pay".equals(action) && recharge) {
			if (r.getString("transactionid").isEmpty() || !r.getString("transactionid").equals(p.get("transactionId")))
				return fail("支付未确认");
			u.put("balance", u.getDouble("balance") + r.getDouble("expenditure") + num(r.getString("present")));
			r.put("status", 2).put("has_paid", 1).put("updatetime", now());
			return ok("");
		}
		return fail("未知操作 " + action);
	}

	// GET UserTopup/?uid=&topupid=-1 (sent unsigned by the app): the user's balance records, newest first
	private JSONObject topupList(JSONObject u) throws Exception {
		if (u == null)
			return reply("-1", "", "1001", "验证码失效");
		JSONArray list = new JSONArray();
		for (int i = topups.length() - 1; i >= 0; i--) {
			JSONObject r = topups.getJSONObject(i);
			if (r.getString("userid").equals(u.getString("id")))
				list.put(copy(r, "id", "userid", "title", "type", "referid", "status", "has_paid", "transactionid",
						"inserttime", "updatetime", "amount", "present", "ordercode")
						.put("expenditure", money(r.getDouble("expenditure"))));
		}
		return ok(list);
	}

	private JSONObject product(JSONObject pr) throws Exception {
		return copy(pr, PRODUCT_KEYS).put("imgurl", base + pr.getString("imgurl"));
	}

	private JSONArray vouchersOf(JSONObject u) throws Exception {
		JSONArray list = new JSONArray();
		for (int i = 0; i < vouchers.length(); i++) {
			JSONObject v = vouchers.getJSONObject(i);
			if (v.getString("userid").equals(u.getString("id")) && "0".equals(v.getString("status")))
				list.put(v);
		}
		return list;
	}

	private List<JSONObject> ordersOf(JSONObject u) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (int i = orders.length() - 1; i >= 0; i--)
			if (orders.getJSONObject(i).getString("userid").equals(u.getString("id")))
				list.add(orders.getJSONObject(i));
		return list;
	}

	private JSONObject order(JSONObject u, String id) throws Exception {
		JSONObject o = find(orders, "id", id);
		return o != null && o.getString("userid").equals(u.getString("id")) ? o : null;
	}

	private void event(JSONObject o, String title, String subTitle) throws Exception {
		o.getJSONArray("events").put(obj("title", title, "subTitle", subTitle, "inserttime", now(),
				"img_url", base + "img/state.png"));
	}

	private static String statusTitle(JSONObject o) {
		switch (o.optInt("status")) {
		case 0:
			return "待提交";
		case 1:
			return o.optInt("payment") == 2 && o.optInt("has_paid") == 0 ? "待支付" : "待收货";
		case 3:
			return "已完成";
		default:
			return "已取消";
		}
	}

	private static String paymentTitle(JSONObject o) {
		return o.optInt("payment") == 2 ? "在线支付" : o.optInt("payment") == 1 ? "货到付款" : "";
	}

	private static String deliveryTitle(JSONObject o) {
		return o.optInt("delivery") == 1 ? "到店自提" : o.optInt("delivery") == 2 ? "配送上门" : "";
	}

	private static JSONObject find(JSONArray a, String key, Object value) {
		for (int i = 0; i < a.length(); i++)
			if (String.valueOf(value).equals(a.optJSONObject(i).optString(key)))
				return a.optJSONObject(i);
		return null;
	}

	private static JSONObject copy(JSONObject o, String... keys) throws JSONException {
		return new JSONObject(o, keys);
	}

	private static JSONObject obj(Object... kv) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2)
			o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	private static JSONObject reply(String success, Object callInfo, String code, String msg) throws JSONException {
		return obj("Success", success, "CallInfo", callInfo, "ErrorCode", code, "ErrorMsg", msg);
	}

	private static JSONObject ok(Object callInfo) throws JSONException {
		return reply("1", callInfo, "0", "");
	}

	private static JSONObject fail(String msg) throws JSONException {
		return reply("0", "", "1", msg);
	}

	// every number in a reply goes out as a string (whole numbers stay whole; money is already text)
	private static Object strings(Object v) throws JSONException {
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v, r = new JSONObject();
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				r.put(k, strings(o.get(k)));
			}
			return r;
		}
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v, r = new JSONArray();
			for (int i = 0; i < a.length(); i++)
				r.put(strings(a.get(i)));
			return r;
		}
		return v instanceof Number ? String.valueOf(v) : v;
	}

	// query values are percent-decoded with '+' kept (RestClient encodes a space as %20); payload pairs are raw
	private static Map<String, String> form(String s, boolean decode) {
		Map<String, String> map = new HashMap<>();
		if (s != null)
			for (String pair : s.split("&")) {
				int eq = pair.indexOf('=');
				if (pair.isEmpty() || eq < 0)
					continue;
				String v = pair.substring(eq + 1);
				map.put(pair.substring(0, eq), decode ? URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8) : v);
			}
		return map;
	}

	private static double num(String s) {
		try {
			return Double.parseDouble(s);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String money(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes()))
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
