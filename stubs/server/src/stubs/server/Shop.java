/*
 * Local stand-in for the shop's backends (app server, search, Firebase database, review service):
 * the in-memory state, seeded from stubs/server/resources/stubs/server/seed.json, and what is
 * computed from it for several routes (prices, availability, product, store and cart documents).
 */
package stubs.server;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.server.Json.a;
import static stubs.server.Json.money;
import static stubs.server.Json.o;

/** The shop's state. All access happens under the lock of this object (see LocalServer). */
public final class Shop {
    /** Host of the shop as the app knows it; the app maps it to the local server. */
    static final String WEB = "https://www.shop.example";

    public static class Product {
        public String number, ean, title, brand, category, description, articleGroup, availableFrom;
        public String variantGroup, variantLabel, baseUnit, basePriceUnit, energyClass;
        public double price, oldPrice, warrantyPrice, basePrice, bulkyCosts, batteryDeposit, rating;
        public int stock, ratings, images = 1;
        public Map<String, Integer> storeStock = new LinkedHashMap<>();
        public Map<String, String> attributes = new LinkedHashMap<>(), details = new LinkedHashMap<>();
        public Map<String, List<String>> accessories = new LinkedHashMap<>();
        public List<String> highlights = new ArrayList<>(), similar = new ArrayList<>();
    }

    public static class Category {
        public String id, title, parent;
    }

    public static class Store {
        public String id, name, type, street, houseNumber, zip, city, country, phone, email, info;
        public double lat, lon;
        public boolean shippingService;
        public List<String> openingTimes = new ArrayList<>();
    }

    public static class Address {
        public String id, salutation, firstName, lastName, company, street, houseNumber, zip, city, country = "DE";
    }

    public static class SeedOrder {
        public String id, status, payment, delivery;
        public int daysAgo;
        public List<List<Object>> entries = new ArrayList<>();
    }

    public static class User {
        public String email, password, salutation, firstName, lastName, sapCustomerId, customerType = "b2c";
        public String phone, birthDate, payment = "INVOICE", iban;
        public boolean newsletter;
        public Address billing;
        public List<Address> shipping = new ArrayList<>();
        public List<SeedOrder> orders = new ArrayList<>();
        public List<List<Object>> wishList = new ArrayList<>();
        /** State: the user's cart (taken over by the session at login), orders and wish list. */
        Cart cart;
        final List<Order> orderList = new ArrayList<>();
        final Cart wish = new Cart();
    }

    public static class Voucher {
        public String code, description, type;
        public double value, minOrder;
    }

    public static class GiftCard {
        public String number, pin, expires;
        public double balance;
    }

    public static class BonusCard {
        public String id, name, created, updated, shipped;
        public double bonusValue, purchaseValue;
    }

    public static class Review {
        public String id, product, nickname, title, text, date, email;
        public int rating, pos, neg;
        public boolean recommended;
        public List<String> tags = new ArrayList<>();
    }

    public static class Page {
        public String title;
        public List<JsonNode> components = new ArrayList<>();
    }

    public static class Catalog {
        public String title, description, text, image, pdf;
    }

    public static class Street {
        public String zip, city;
        public List<String> streets = new ArrayList<>();
    }

    public static class Seed {
        public ObjectNode config;
        public Map<String, String> i18n = new LinkedHashMap<>();
        public List<Category> categories = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Store> stores = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Voucher> vouchers = new ArrayList<>();
        public List<GiftCard> giftCards = new ArrayList<>();
        public List<BonusCard> bonusCards = new ArrayList<>();
        public List<String> customerCards = new ArrayList<>();
        public List<Review> reviews = new ArrayList<>();
        public Map<String, Page> pages = new LinkedHashMap<>();
        public List<Catalog> catalogs = new ArrayList<>();
        public List<Street> streets = new ArrayList<>();
    }

    /** A cart (also used for wish lists). */
    static final class Cart {
        final String id = "C" + UUID.randomUUID().toString().substring(0, 8);
        final List<Entry> entries = new ArrayList<>();
        final List<String> giftCards = new ArrayList<>();
        String voucher, storeId;
        int nextEntry = 1;

        Entry entry(String entryId) {
            for (Entry e : entries) {
                if (e.id.equals(entryId)) {
                    return e;
                }
            }
            throw new Http.ApiError(404, "Der Eintrag wurde nicht gefunden.");
        }
    }

    static final class Entry {
        String id, product, storeId;
        int qty;
        boolean warranty;
    }

    /** A placed order; lines keep the prices of the time of ordering. */
    static final class Order {
        String id, status, payment, delivery, voucher, reference, storeId, customerType, email;
        LocalDate date;
        Address billing, shipping;
        final List<Line> lines = new ArrayList<>();
        Totals totals;
        boolean paid;
    }

    static final class Line {
        String product, title;
        int qty;
        double unit, warrantyUnit, deposit, bulky;
    }

    static final class Checkout {
        String step, email, payment, delivery = "STANDARD", category = "billing", storeId, reference = "";
        Address billing, shipping;
        String paypalId;
        boolean approved;
    }

    static final class Session {
        final String id = UUID.randomUUID().toString().replace("-", "");
        String user;
        Cart cart = new Cart();
        Checkout checkout;
        String lastOrder;
        final Set<String> csrf = new LinkedHashSet<>();
    }

    static final class Totals {
        double subtotal, discount, shipping, payment, total, tax, giftCards, invoice;
        final Map<String, Double> deductions = new LinkedHashMap<>();
    }

    final Seed seed;
    public final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Store> stores = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    final Map<String, BonusCard> bonusCards = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Review> reviews;
    /** Kept posts: bonus card orders, log entries, crash reports, Firebase orders and feedback, mails sent. */
    final List<JsonNode> bonusCardOrders = new ArrayList<>(), logs = new ArrayList<>(), mails = new ArrayList<>(), feedback = new ArrayList<>();
    final Map<String, List<JsonNode>> firebaseOrders = new LinkedHashMap<>();
    int sequence = 1000;

    Shop(Seed seed) {
        this.seed = seed;
        seed.products.forEach(p -> products.put(p.number, p));
        seed.categories.forEach(c -> categories.put(c.id, c));
        seed.stores.forEach(s -> stores.put(s.id, s));
        seed.vouchers.forEach(v -> vouchers.put(v.code.toUpperCase(Locale.ROOT), v));
        seed.giftCards.forEach(g -> giftCards.put(g.number, g));
        seed.bonusCards.forEach(b -> bonusCards.put(b.id, b));
        reviews = new ArrayList<>(seed.reviews);
        for (User u : seed.users) {
            users.put(u.email.toLowerCase(Locale.ROOT), u);
            for (List<Object> w : u.wishList) {
                addEntry(u.wish, (String) w.get(0), (Integer) w.get(1), false, null);
            }
            for (SeedOrder so : u.orders) {
                Cart c = new Cart();
                so.entries.forEach(e -> addEntry(c, (String) e.get(0), (Integer) e.get(1), false, null));
                Checkout co = new Checkout();
                co.payment = so.payment;
                co.delivery = so.delivery;
                Order o = order(u, c, co, "de");
                orders.remove(o.id);
                o.id = so.id;
                orders.put(o.id, o);
                o.date = LocalDate.now().minusDays(so.daysAgo);
                o.status = so.status;
                o.paid = true;
            }
        }
    }

    /**
     * The live settings from the data file's "config" (sections, features, showShutdownPage,
     * shutdownDate, showShutdownWarningPopover, forcedUpdateMessage (non-null: 8/config answers 410),
     * paths, social URLs); tests may change them.
     */
    public ObjectNode settings() {
        return seed.config;
    }

    /** What the server kept: "logs" (log and crash posts), "mails", "bonusCardOrders", "feedback", "firebaseOrders". */
    public List<JsonNode> kept(String what) {
        switch (what) {
            case "logs":
                return logs;
            case "mails":
                return mails;
            case "bonusCardOrders":
                return bonusCardOrders;
            case "feedback":
                return feedback;
            default:
                List<JsonNode> all = new ArrayList<>();
                firebaseOrders.values().forEach(all::addAll);
                return all;
        }
    }

    /** Reads the seed file from the class path. */
    static Shop load() {
        try (InputStream in = Shop.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubs/server/seed.json is not on the class path");
            }
            return new Shop(Json.M.copy().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).readValue(in, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed data", e);
        }
    }

    String next() {
        return String.valueOf(++sequence);
    }

    // ---- look-ups --------------------------------------------------------------------------------

    /** The product of a number, leading zeros ignored; null when there is none. */
    Product find(String number) {
        return products.get(number.replaceFirst("^0+(?=\\d)", ""));
    }

    Product product(String number) {
        Product p = find(number == null ? "" : number.trim());
        if (p == null) {
            throw new Http.ApiError(404, "Der Artikel " + number + " wurde nicht gefunden.");
        }
        return p;
    }

    Store store(String id) {
        Store s = stores.get(id);
        if (s == null) {
            throw new Http.ApiError(404, "Die Filiale " + id + " wurde nicht gefunden.");
        }
        return s;
    }

    User user(Session s) {
        return s == null || s.user == null ? null : users.get(s.user);
    }

    User requireUser(Session s) {
        User u = user(s);
        if (u == null) {
            throw new Http.ApiError(401, "Bitte melden Sie sich an.");
        }
        return u;
    }

    /** Category ids from the top down to the given one. */
    List<String> categoryChain(String id) {
        List<String> chain = new ArrayList<>();
        for (Category c = categories.get(id); c != null; c = c.parent == null ? null : categories.get(c.parent)) {
            chain.add(0, c.id);
        }
        return chain;
    }

    String categoryPath(String id) {
        return String.join("/", categoryChain(id));
    }

    static String slug(String s) {
        String n = Normalizer.normalize(s.toLowerCase(Locale.ROOT).replace("ä", "ae").replace("ö", "oe")
                .replace("ü", "ue").replace("ß", "ss"), Normalizer.Form.NFD);
        return n.replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String productUrl(Product p, String country) {
        return WEB + "/" + country + "/p/" + slug(p.title) + "-" + p.number + ".html";
    }

    static String image(Product p, int i) {
        return WEB + "/images/p/" + p.number + "-" + i + ".png";
    }

    static String thumb(Product p) {
        return WEB + "/images/p/" + p.number + "-1-thumb.png";
    }

    // ---- prices and availability ----------------------------------------------------------------

    static ObjectNode price(String type, double amount, ObjectNode attributes) {
        return o("type", type, "amount", money(amount), "currency", "EUR", "attributes", attributes);
    }

    /** The unit prices of a product (Price DTOs). */
    static ArrayNode unitPrices(Product p) {
        ObjectNode attrs = null;
        if (p.oldPrice > p.price) {
            attrs = o("savedAmount", money(p.oldPrice - p.price), "savedPercentage", Math.round((p.oldPrice - p.price) * 100 / p.oldPrice), "minQuantity", 1);
        }
        ArrayNode prices = a(price("GROSS_PRICE_UNIT", p.price, attrs));
        if (p.oldPrice > p.price) {
            prices.add(price("OLD_GROSS_PRICE_UNIT", p.oldPrice, null));
        }
        if (p.basePrice > 0) {
            ObjectNode base = o("basePriceUnit", p.basePriceUnit, "basePrice", money(p.basePrice), "basePriceContent", 1);
            prices.add(price("BASE_PRICE_UNIT", p.basePrice, base));
        }
        if (p.batteryDeposit > 0) {
            prices.add(price("BATTERY_DEPOSIT_UNIT", p.batteryDeposit, null));
            prices.add(price("BATTERY_DEPOSIT_LINE", p.batteryDeposit, null));
        }
        if (p.bulkyCosts > 0) {
            prices.add(price("BULKY_COSTS_LINE", p.bulkyCosts, null));
        }
        if (p.warrantyPrice > 0) {
            prices.add(price("UNIT_WARRANTY_EXTENSION", p.warrantyPrice, null));
            prices.add(price("GROSS_AND_WARRANTY_SUM_UNIT", p.price + p.warrantyPrice, null));
        }
        return prices;
    }

    /** "green", "yellow" or "red" for online orders. */
    static String color(Product p) {
        return p.stock > 0 ? "green" : p.availableFrom != null ? "yellow" : "red";
    }

    static ObjectNode availability(Product p) {
        String text = p.stock > 0 ? "Sofort lieferbar, Lieferzeit 1-2 Werktage"
                : p.availableFrom != null ? "Lieferbar " + p.availableFrom : "Derzeit nicht lieferbar";
        return o("color", color(p), "descriptions", a(text));
    }

    ObjectNode storeAvailability(Product p, Store s) {
        int n = p.storeStock.getOrDefault(s.id, 0);
        return o("color", n > 0 ? "green" : "red", "descriptions",
                a(n > 0 ? "In " + s.name + " vorrätig (" + n + " Stück)" : "In " + s.name + " derzeit nicht vorrätig"));
    }

    // ---- documents ------------------------------------------------------------------------------

    ArrayNode variants(Product p, String country) {
        ArrayNode list = Json.M.createArrayNode();
        if (p.variantGroup != null) {
            for (Product v : products.values()) {
                if (p.variantGroup.equals(v.variantGroup)) {
                    list.add(o("productNumber", v.number, "label", v.variantLabel, "productUrl", productUrl(v, country),
                            "packageSizeAndUnit", v.baseUnit == null ? "" : v.baseUnit, "currentProduct", v == p,
                            "hasAccessoryProducts", !v.accessories.isEmpty(), "hasSimilarProducts", !v.similar.isEmpty()));
                }
            }
        }
        return list;
    }

    /** The Product DTO. */
    ObjectNode productJson(Product p, String country) {
        return o("productNumber", p.number, "title", p.title, "brand", p.brand, "ean", p.ean, "imageUrl", image(p, 1),
                "thumbnailUrl", thumb(p), "productUrl", productUrl(p, country), "localizedBaseUnit", p.baseUnit,
                "rating", p.rating, "numberOfRatings", p.ratings, "availability", availability(p), "prices", unitPrices(p),
                "variants", variants(p, country));
    }

    ObjectNode storeJson(Store s) {
        return o("id", s.id, "name", s.name, "storeType", "partner".equals(s.type) ? "CONRAD_PARTNER" : "CONRAD",
                "emailAddress", s.email, "phoneNumber", s.phone, "openingTimes", String.join("\n", s.openingTimes),
                "openingTimesHtml", String.join("<br/>", s.openingTimes), "imageURLs", a(WEB + "/images/stores/" + s.id + ".png"),
                "location", location(s), "shippingService", s.shippingService, "path", "/stores/" + s.id, "storeInfo", s.info);
    }

    static ObjectNode location(Store s) {
        return o("address", o("street", s.street, "houseNumber", s.houseNumber, "zip", s.zip, "city", s.city, "country", s.country),
                // Number nodes, so coordinates are not rounded to cents like other doubles.
                "coordinates", o("latitude", Json.M.getNodeFactory().numberNode(s.lat), "longitude", Json.M.getNodeFactory().numberNode(s.lon)));
    }

    // ---- carts ----------------------------------------------------------------------------------

    /** Adds to a cart, merging with an equal line. */
    Entry addEntry(Cart cart, String number, int qty, boolean warranty, String storeId) {
        Product p = product(number);
        if (qty < 1 || qty > 999) {
            throw new Http.ApiError(200, "Bitte geben Sie eine Menge zwischen 1 und 999 an.");
        }
        for (Entry e : cart.entries) {
            if (e.product.equals(p.number) && e.warranty == warranty && java.util.Objects.equals(e.storeId, storeId)) {
                e.qty = Math.min(999, e.qty + qty);
                return e;
            }
        }
        Entry e = new Entry();
        e.id = String.valueOf(cart.nextEntry++);
        e.product = p.number;
        e.qty = qty;
        e.warranty = warranty && p.warrantyPrice > 0;
        e.storeId = storeId;
        cart.entries.add(e);
        return e;
    }

    /** Shipping, discounts, tax and gift card deductions of a cart. */
    Totals totals(Cart cart, String country, Checkout co) {
        Totals t = new Totals();
        for (Entry e : cart.entries) {
            Product p = product(e.product);
            t.subtotal += e.qty * (p.price + p.batteryDeposit + p.bulkyCosts + (e.warranty ? p.warrantyPrice : 0));
        }
        Voucher v = cart.voucher == null ? null : vouchers.get(cart.voucher);
        boolean freeShipping = false;
        if (v != null && t.subtotal >= v.minOrder) {
            switch (v.type) {
                case "ABSOLUTE_DISCOUNT":
                    t.discount = Math.min(v.value, t.subtotal);
                    break;
                case "RELATIVE_DISCOUNT":
                    t.discount = money(t.subtotal * v.value / 100);
                    break;
                default:
                    freeShipping = true;
            }
        }
        boolean pickup = co != null && "store".equals(co.category);
        if (t.subtotal > 0 && !freeShipping && !pickup) {
            t.shipping = t.subtotal - t.discount >= 99 ? 0 : "at".equals(country) ? 6.95 : 5.95;
            if (co != null && "EXPRESS".equals(co.delivery)) {
                t.shipping += 9.95;
            }
        }
        t.payment = co != null && "CASH_ON_DELIVERY".equals(co.payment) ? 6.00 : 0;
        t.total = money(t.subtotal - t.discount + t.shipping + t.payment);
        t.tax = money(t.total - t.total / ("at".equals(country) ? 1.20 : 1.19));
        double left = t.total;
        for (String number : cart.giftCards) {
            double d = money(Math.min(left, giftCards.get(number).balance));
            t.deductions.put(number, d);
            t.giftCards += d;
            left -= d;
        }
        t.invoice = money(t.total - t.giftCards);
        return t;
    }

    static ArrayNode totalPrices(Totals t) {
        ArrayNode prices = a(price("CART_SUB_TOTAL", t.subtotal, null), price("CART_SHIPPING", t.shipping, null),
                price("CART_TOTAL", t.total, null), price("CART_TAX", t.tax, null), price("CART_INVOICE_TOTAL", t.invoice, null),
                price("ORDER_TOTAL", t.total, null));
        if (t.discount > 0) {
            prices.add(price("ACTIONCODE_ABSOLUTE_DISCOUNT_CART", -t.discount, null));
        }
        if (t.payment > 0) {
            prices.add(price("CART_PAYMENT", t.payment, null));
        }
        if (t.giftCards > 0) {
            prices.add(price("CART_GC_DEDUCTION", -t.giftCards, null));
        }
        return prices;
    }

    /** The CartEntry DTO for a line of a cart, with current prices. */
    ObjectNode entryJson(Entry e, String country) {
        Product p = product(e.product);
        ObjectNode n = lineJson(line(e), country);
        n.put("entryId", e.id);
        n.put("extendedWarrantyAllowed", p.warrantyPrice > 0);
        if (e.storeId != null) {
            n.set("availability", storeAvailability(p, store(e.storeId)));
        }
        return n;
    }

    /** A cart line with the product's prices of now. */
    Line line(Entry e) {
        Product p = product(e.product);
        Line l = new Line();
        l.product = p.number;
        l.title = p.title;
        l.qty = e.qty;
        l.unit = p.price;
        l.warrantyUnit = e.warranty ? p.warrantyPrice : 0;
        l.deposit = p.batteryDeposit;
        l.bulky = p.bulkyCosts;
        return l;
    }

    /** The CartEntry DTO for an order line. */
    ObjectNode lineJson(Line l, String country) {
        Product p = product(l.product);
        ArrayNode prices = a(price("GROSS_PRICE_UNIT", l.unit, null), price("GROSS_PRICE_LINE", l.unit * l.qty, null));
        if (l.warrantyUnit > 0) {
            prices.add(price("UNIT_WARRANTY_EXTENSION", l.warrantyUnit, null));
            prices.add(price("LINE_WARRANTY_EXTENSION", l.warrantyUnit * l.qty, null));
            prices.add(price("GROSS_AND_WARRANTY_SUM_UNIT", l.unit + l.warrantyUnit, null));
        }
        if (l.deposit > 0) {
            prices.add(price("BATTERY_DEPOSIT_UNIT", l.deposit, null));
            prices.add(price("BATTERY_DEPOSIT_LINE", l.deposit * l.qty, null));
        }
        if (l.bulky > 0) {
            prices.add(price("BULKY_COSTS_LINE", l.bulky * l.qty, null));
        }
        if (p.basePrice > 0) {
            prices.add(price("BASE_PRICE_UNIT", p.basePrice, o("basePriceUnit", p.basePriceUnit, "basePrice", p.basePrice, "basePriceContent", 1)));
        }
        List<String> types = new ArrayList<>();
        p.accessories.keySet().forEach(k -> types.add(k.toLowerCase(Locale.ROOT).replace('_', '-')));
        return o("entryId", l.product, "productNumber", p.number, "shortProductNumber", p.number, "productName", l.title,
                "quantity", l.qty, "prices", prices, "availability", availability(p), "imageUrl", image(p, 1),
                "thumbnailUrl", thumb(p), "productUrl", productUrl(p, country), "extendedWarrantyAllowed", false,
                "extendedWarrantyChosen", l.warrantyUnit > 0, "accessoryTypes", types, "articleGroup", p.articleGroup,
                "insertCode", "", "localizedBaseUnit", p.baseUnit, "rating", (int) Math.round(p.rating), "numberOfRatings", p.ratings);
    }

    /** The Cart DTO (also the body of the cart and order content components). */
    ObjectNode cartJson(Cart c, Session s, String country) {
        Totals t = totals(c, country, s == null || s.cart != c ? null : s.checkout);
        ArrayNode entries = Json.M.createArrayNode();
        c.entries.forEach(e -> entries.add(entryJson(e, country)));
        ArrayNode cards = Json.M.createArrayNode();
        for (String number : c.giftCards) {
            GiftCard g = giftCards.get(number);
            double d = t.deductions.getOrDefault(number, 0.0);
            cards.add(o("giftCardNumber", g.number, "status", "ACTIVE", "currency", "EUR",
                    "expirationDate", LocalDate.parse(g.expires).toEpochDay() * 86_400_000L,
                    "prices", a(price("CART_GC_CURRENT", g.balance, null), price("CART_GC_DEDUCTION", d, null), price("CART_GC_REST", g.balance - d, null))));
        }
        User u = user(s);
        return o("cartId", c.id, "storeId", c.storeId, "isB2b", u != null && "b2b".equals(u.customerType), "entries", entries,
                "prices", totalPrices(t), "actionCode", c.voucher == null ? null : voucherJson(vouchers.get(c.voucher), t),
                "giftCardContainer", o("giftCards", cards, "prices", a(price("CART_GC_TOTAL", t.giftCards, null), price("CART_GC_DEDUCTION", t.giftCards, null))));
    }

    static ObjectNode voucherJson(Voucher v, Totals t) {
        return o("code", v.code, "description", v.description, "features", a(o("isActive", t == null || t.subtotal >= v.minOrder,
                "currency", "EUR", "negativeValue", t == null ? v.value : t.discount, "type", v.type, "value", v.value)));
    }

    // ---- orders ---------------------------------------------------------------------------------

    /** Turns a cart into an order of the user (null for a guest), with prices of now. */
    Order order(User u, Cart cart, Checkout co, String country) {
        Order o = new Order();
        o.id = "81" + String.format("%08d", ++sequence);
        o.date = LocalDate.now();
        o.status = "In Bearbeitung";
        o.payment = co.payment;
        o.delivery = co.delivery;
        o.voucher = cart.voucher;
        o.reference = co.reference;
        o.storeId = co.storeId;
        o.customerType = u == null ? "b2c" : u.customerType;
        o.email = u == null ? co.email : u.email;
        o.billing = co.billing != null ? co.billing : u == null ? null : u.billing;
        o.shipping = co.shipping != null ? co.shipping : o.billing;
        o.totals = totals(cart, country, co);
        cart.entries.forEach(e -> o.lines.add(line(e)));
        orders.put(o.id, o);
        if (u != null) {
            u.orderList.add(0, o);
        }
        return o;
    }
}
