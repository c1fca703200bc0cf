/*
 * Local stand-in for the shop's backends (app server): authentication, cart, checkout (steps, form
 * posts, PayPal calls, reopen-cart and prepare-submit pages, order confirmation), account data,
 * orders, wish lists, bonus and customer cards. Everything reads and changes the state in Shop,
 * bound to the session cookie.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Shop.Address;
import stubs.server.Shop.Cart;
import stubs.server.Shop.Checkout;
import stubs.server.Shop.Entry;
import stubs.server.Shop.Order;
import stubs.server.Shop.Product;
import stubs.server.Shop.Session;
import stubs.server.Shop.User;

import static stubs.server.ContentRoutes.addressForm;
import static stubs.server.ContentRoutes.field;
import static stubs.server.ContentRoutes.form;
import static stubs.server.ContentRoutes.path;
import static stubs.server.ContentRoutes.text;
import static stubs.server.ContentRoutes.title;
import static stubs.server.Http.ok;
import static stubs.server.Json.a;
import static stubs.server.Json.o;

final class AccountRoutes {
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final String REQUIRED = "Bitte füllen Sie dieses Feld aus.";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final String[] ADDRESS_FIELDS = {"firstname", "lastname", "street", "housenumber", "postcode", "city"};

    private final Shop shop;
    private final ContentRoutes content;

    AccountRoutes(Shop shop, ContentRoutes content) {
        this.shop = shop;
        this.content = content;
    }

    Res api(Req r) {
        Session s = r.session;
        if (r.rest.startsWith("1/authentication") || r.rest.startsWith("1/customerDetails")) {
            return auth(r, s);
        } else if (r.rest.startsWith("1/cart")) {
            return cart(r, s);
        } else if (r.is("POST", "1/checkout")) {
            return ok(r, startCheckout(r, s));
        } else if (r.is("GET", "1/checkout")) {
            return ok(r, checkoutInfo(s));
        } else if (r.is("GET", "1/content/checkout/**") && !("/checkout/" + r.arg(0)).equals(path("checkoutLoginPath", shop))) {
            return ok(r, checkoutContent(r, s, "/checkout/" + r.arg(0)));
        } else if (r.is("POST", "1/form")) {
            return ok(r, post(r, s, ContentRoutes.val(r.query, "contentPath")));
        } else if (r.rest.startsWith("1/paypal/")) {
            return payPal(r, s);
        } else if (r.is("GET", "1/content/account/**") || r.rest.startsWith("1/order/") || r.rest.startsWith("1/wishLists")) {
            return account(r, shop.requireUser(s));
        } else if (r.is("GET", "1/bonuscards/*")) {
            Shop.BonusCard b = shop.bonusCards.get(r.arg(0).trim());
            if (b == null) {
                throw new ApiError(404, "Die Karte " + r.arg(0) + " ist nicht bekannt.");
            }
            return ok(r, bonusCardJson(b));
        } else if (r.is("POST", "1/bonuscards")) {
            return ok(r, bonusCardJson(orderBonusCard(r.body == null ? Json.o() : r.body, null)));
        } else if (r.is("GET", "1/customercards/*")) {
            String id = r.arg(0).trim();
            if (!shop.seed.customerCards.contains(id) && !shop.bonusCards.containsKey(id)) {
                throw new ApiError(404, "Die Kundenkarte " + id + " ist nicht bekannt.");
            }
            return ok(r, o("id", id));
        }
        return null;
    }

    // ---- authentication -------------------------------------------------------------------------

    private ObjectNode authJson(Req r, Session s, boolean withForm) {
        User u = shop.user(s);
        ObjectNode form = null;
        if (u == null && withForm) {
            String token = UUID.randomUUID().toString();
            s.csrf.add(token);
            if (s.csrf.size() > 20) {
                s.csrf.remove(s.csrf.iterator().next());
            }
            ObjectNode name = field("emailFormField", "j_username", "E-Mail-Adresse", "", true, ContentRoutes.validator("MAIL_ADDRESS_VALIDATOR", null));
            name.put("autoFocus", true);
            form = o("resourceType", "form", "action", "/j_security_check", "method", "POST", "formFields", a(name,
                    field("passwordFormField", "j_password", "Passwort", "", true), field("hiddenFormField", "csrf-token", null, token, false),
                    field("hiddenFormField", "resource", null, r.apiBase + "1/authentication", false)));
        }
        return o("loggedIn", u != null, "firstName", u == null ? null : u.firstName, "lastName", u == null ? null : u.lastName,
                "sapCustomerId", u == null ? null : u.sapCustomerId, "form", form, "wrongFields", o());
    }

    private Res auth(Req r, Session s) {
        if (r.is("GET", "1/authentication") || r.is("GET", "1/authentication/**")) {
            return ok(r, authJson(r, s, true));
        } else if (r.is("POST", "1/authentication/login/j_security_check")) {
            String name = r.q("j_username");
            String password = r.query.getOrDefault("j_password", "");
            if (name.isEmpty() || password.isEmpty()) {
                throw new ApiError(200, "Bitte geben Sie E-Mail-Adresse und Passwort ein.");
            }
            String token = r.query.get("csrf-token");
            if (token != null && !s.csrf.remove(token)) {
                throw new ApiError(403, "Ihre Sitzung ist abgelaufen. Bitte melden Sie sich erneut an.");
            }
            User u = shop.users.get(name.toLowerCase(Locale.ROOT));
            if (u == null || !u.password.equals(password)) {
                throw new ApiError(200, "E-Mail-Adresse oder Passwort ist falsch.");
            }
            login(s, u);
            return ok(r, authJson(r, s, false));
        } else if (r.is("POST", "1/authentication/logout")) {
            s.user = null;
            s.cart = new Cart();
            s.checkout = null;
            return ok(r, authJson(r, s, false));
        } else if (r.is("GET", "1/customerDetails")) {
            return ok(r, customerJson(shop.requireUser(s)));
        } else if (r.is("PUT", "1/customerDetails") && r.body != null && r.body.size() == 1 && r.body.has("email")) {
            recoverPassword(r.b("email"));
            return ok(r, null);
        }
        return null;
    }

    /** Logs the session in; the session's cart is merged into the user's stored cart. */
    private void login(Session s, User u) {
        s.user = u.email.toLowerCase(Locale.ROOT);
        if (u.cart == null) {
            u.cart = s.cart;
        } else if (u.cart != s.cart) {
            for (Entry e : s.cart.entries) {
                shop.addEntry(u.cart, e.product, e.qty, e.warranty, e.storeId);
            }
            u.cart.voucher = s.cart.voucher != null ? s.cart.voucher : u.cart.voucher;
            s.cart.giftCards.stream().filter(g -> !u.cart.giftCards.contains(g)).forEach(u.cart.giftCards::add);
            s.cart = u.cart;
        }
        s.csrf.clear();
    }

    private static ObjectNode labelled(String code, String name) {
        return o("code", code, "name", name);
    }

    private static String salutationName(String code) {
        return "ms".equals(code) ? "Frau" : "company".equals(code) ? "Firma" : "mr".equals(code) ? "Herr" : "";
    }

    private ObjectNode customerJson(User u) {
        return o("id", u.sapCustomerId, "sapCustomerId", u.sapCustomerId, "emailAddress", u.email,
                "salutationType", u.salutation == null ? null : u.salutation.toUpperCase(Locale.ROOT), "firstName", u.firstName,
                "lastName", u.lastName, "billingAddresses", a(addressee(u.billing, u)), "shippingAddressee",
                u.shipping.isEmpty() ? null : addressee(u.shipping.get(0), u), "phoneNumber", u.phone, "invoiceBySnailMail", false,
                "bankAccounts", a(), "academicTitle", null, "mobileNumber", null, "faxNumber", null, "vatId", null);
    }

    // ---- cart -----------------------------------------------------------------------------------

    private Res cart(Req r, Session s) {
        Cart c = s.cart;
        if (r.is("GET", "1/cart")) {
            return ok(r, shop.cartJson(c, s, r.country));
        } else if (r.is("GET", "1/cart/entries")) {
            ArrayNode list = Json.M.createArrayNode();
            c.entries.forEach(e -> list.add(shop.entryJson(e, r.country)));
            return ok(r, list);
        } else if (r.is("GET", "1/cart/entries/*")) {
            return ok(r, shop.entryJson(c.entry(r.arg(0)), r.country));
        } else if (r.is("POST", "1/cart/entries")) {
            Entry last = null;
            if (r.query.containsKey("multipleProducts")) {
                for (String item : r.q("multipleProducts").split("\\|")) {
                    Map<String, String> kv = new LinkedHashMap<>();
                    for (String part : item.split(";")) {
                        String[] pair = part.split(":", 2);
                        kv.put(pair[0].trim(), pair.length > 1 ? pair[1].trim() : "");
                    }
                    if (kv.containsKey("productNumber")) {
                        last = add(c, kv.get("productNumber"), kv.getOrDefault("quantity", "1"), false, "");
                    }
                }
                if (last == null) {
                    throw new ApiError(200, "Es wurden keine Artikel angegeben.");
                }
            } else {
                last = add(c, r.q("productNumber"), r.q("quantity"), Boolean.parseBoolean(r.q("extendedWarranty")), r.q("storeId"));
            }
            return ok(r, shop.entryJson(last, r.country));
        } else if (r.is("PUT", "1/cart/entries/*")) {
            Entry e = c.entry(r.arg(0));
            int qty = quantity(r.q("quantity").isEmpty() ? String.valueOf(e.qty) : r.q("quantity"));
            if (qty == 0) {
                c.entries.remove(e);
                return ok(r, null);
            }
            e.qty = qty;
            if (r.query.containsKey("extendedWarranty")) {
                e.warranty = Boolean.parseBoolean(r.q("extendedWarranty")) && shop.product(e.product).warrantyPrice > 0;
            }
            return ok(r, shop.entryJson(e, r.country));
        } else if (r.is("DELETE", "1/cart/entries/*")) {
            c.entries.remove(c.entry(r.arg(0)));
            return ok(r, null);
        } else if (r.is("GET", "1/cart/giftCards")) {
            return ok(r, shop.cartJson(c, s, r.country).path("giftCardContainer").path("giftCards"));
        } else if (r.is("GET", "1/cart/giftCards/*") || r.is("PUT", "1/cart/giftCards/*")) {
            return ok(r, giftCard(r, s, r.arg(0)));
        } else if (r.is("POST", "1/cart/giftCards")) {
            Shop.GiftCard g = shop.giftCards.get(r.q("giftCardNumber").replace(" ", ""));
            if (g == null || !g.pin.equals(r.q("pin"))) {
                throw new ApiError(200, "Gutscheinkartennummer oder PIN ist falsch.");
            } else if (g.balance <= 0 || LocalDate.parse(g.expires).isBefore(LocalDate.now())) {
                throw new ApiError(200, "Die Gutscheinkarte hat kein Guthaben mehr.");
            } else if (c.giftCards.contains(g.number)) {
                throw new ApiError(200, "Die Gutscheinkarte ist bereits eingelöst.");
            }
            c.giftCards.add(g.number);
            return ok(r, giftCard(r, s, g.number));
        } else if (r.is("DELETE", "1/cart/giftCards/*")) {
            if (!c.giftCards.remove(r.arg(0))) {
                throw new ApiError(404, "Die Gutscheinkarte ist nicht im Warenkorb.");
            }
            return ok(r, null);
        } else if (r.is("GET", "1/cart/actionCodes")) {
            return ok(r, c.voucher == null ? a() : a(Shop.voucherJson(shop.vouchers.get(c.voucher), shop.totals(c, r.country, null))));
        } else if (r.is("GET", "1/cart/actionCodes/*")) {
            if (!r.arg(0).equalsIgnoreCase(c.voucher)) {
                throw new ApiError(404, "Der Aktionscode ist nicht im Warenkorb.");
            }
            return ok(r, Shop.voucherJson(shop.vouchers.get(c.voucher), shop.totals(c, r.country, null)));
        } else if (r.is("POST", "1/cart/actionCodes")) {
            Shop.Voucher v = shop.vouchers.get(r.q("actionCode").toUpperCase(Locale.ROOT));
            if (v == null) {
                throw new ApiError(200, "Der Aktionscode " + r.q("actionCode") + " ist ungültig.");
            }
            Shop.Totals t = shop.totals(c, r.country, null);
            if (t.subtotal < v.minOrder) {
                throw new ApiError(200, String.format(Locale.GERMANY, "Der Aktionscode gilt ab %.2f € Bestellwert.", v.minOrder));
            }
            c.voucher = v.code;
            return ok(r, Shop.voucherJson(v, shop.totals(c, r.country, null)));
        } else if (r.is("DELETE", "1/cart/actionCodes/*")) {
            if (!r.arg(0).equalsIgnoreCase(c.voucher)) {
                throw new ApiError(404, "Der Aktionscode ist nicht im Warenkorb.");
            }
            c.voucher = null;
            return ok(r, null);
        }
        return null;
    }

    private static int quantity(String q) {
        try {
            int n = Integer.parseInt(q.trim());
            if (n >= 0 && n <= 999) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiError(200, "Bitte geben Sie eine Menge zwischen 1 und 999 an.");
    }

    private Entry add(Cart c, String number, String qty, boolean warranty, String storeId) {
        Product p = shop.product(number);
        int n = quantity(qty.isEmpty() ? "1" : qty);
        if (!storeId.isEmpty()) {
            Shop.Store store = shop.store(storeId);
            if (p.storeStock.getOrDefault(store.id, 0) < n) {
                throw new ApiError(200, p.title + " ist in " + store.name + " nicht in dieser Menge vorrätig.");
            }
        } else if ("red".equals(Shop.color(p))) {
            throw new ApiError(200, p.title + " ist derzeit nicht lieferbar.");
        }
        return shop.addEntry(c, p.number, Math.max(1, n), warranty, storeId.isEmpty() ? null : storeId);
    }

    private JsonNode giftCard(Req r, Session s, String number) {
        for (JsonNode g : shop.cartJson(s.cart, s, r.country).path("giftCardContainer").path("giftCards")) {
            if (g.path("giftCardNumber").asText().equals(number)) {
                return g;
            }
        }
        throw new ApiError(404, "Die Gutscheinkarte ist nicht im Warenkorb.");
    }

    // ---- checkout -------------------------------------------------------------------------------

    private String step(String key) {
        return path("checkout" + key + "Path", shop);
    }

    private ObjectNode checkoutInfo(Session s) {
        Checkout co = s.checkout;
        return o("isCheckoutInitialized", co != null && !co.step.isEmpty(), "nextCheckoutStepPath", co == null ? "" : co.step);
    }

    private ObjectNode startCheckout(Req r, Session s) {
        if (s.cart.entries.isEmpty()) {
            throw new ApiError(200, "Ihr Warenkorb ist leer.");
        }
        User u = shop.user(s);
        if (u == null && !shop.seed.config.path("features").path("anonymousCheckout").asBoolean()) {
            throw new ApiError(401, "Bitte melden Sie sich an.");
        }
        Checkout co = new Checkout();
        co.payment = u == null ? null : u.payment;
        co.billing = u == null ? null : u.billing;
        co.step = step("Address");
        s.checkout = co;
        return checkoutInfo(s);
    }

    private Checkout checkout(Session s) {
        if (s.checkout == null || s.checkout.step.isEmpty()) {
            throw new ApiError(404, "Es ist kein Bestellvorgang aktiv.");
        }
        return s.checkout;
    }

    private ArrayNode checkoutContent(Req r, Session s, String path) {
        User u = shop.user(s);
        if (path.equals(path("checkoutRegistrationPath", shop))) {
            return a(title("Neues Kundenkonto"), ContentRoutes.userForm(path));
        } else if (path.equals(step("Confirmation"))) {
            return confirmation(r, s);
        }
        Checkout co = checkout(s);
        if (path.equals(step("Address"))) {
            ArrayNode stores = Json.M.createArrayNode();
            shop.stores.values().stream().filter(x -> "own".equals(x.type)).forEach(x -> stores.add(ContentRoutes.option("option", x.name, x.id)));
            ObjectNode store = field("selectFormField", "storeId", "Abholfiliale", co.storeId, false);
            store.set("options", stores);
            List<ObjectNode> extra = new ArrayList<>(List.of(ContentRoutes.choice("radioFormField", "deliveryCategory", "Lieferung", co.category, true,
                    ContentRoutes.option("option", "An die Rechnungsadresse", "billing"), ContentRoutes.option("option", "An eine abweichende Lieferadresse", "shipping"),
                    ContentRoutes.option("option", "Abholung in einer Filiale", "store")), store));
            if (u != null && !u.shipping.isEmpty()) {
                extra.add(shippingChoice(u, co.shipping == null ? "" : co.shipping.id));
            }
            extra.addAll(ContentRoutes.addressFields("shipping", co.shipping, false));
            return a(title("Rechnungs- und Lieferadresse"), addressForm(path, "billing", co.billing, u == null ? co.email == null ? "" : co.email : null,
                    false, extra.toArray(new ObjectNode[0])));
        } else if (path.equals(step("Payment"))) {
            return a(title("Versand und Zahlung"), ContentRoutes.paymentForm(path, co.payment, true));
        } else if (path.equals("/checkout/checkorder")) {
            ObjectNode cart = shop.cartJson(s.cart, s, r.country);
            cart.put("resourceType", "cart");
            ObjectNode reference = field("textFormField", "customersownreference", "Ihre Bestellreferenz", co.reference, false);
            reference.put("maxLength", 35);
            return a(details(co, u, shop.totals(s.cart, r.country, co)), title("Bestellung prüfen"),
                    text("<p>Bitte prüfen Sie Ihre Angaben. Mit dem Absenden bestellen Sie zahlungspflichtig.</p>"), cart,
                    form(path, reference, field("checkboxFormField", "terms", "Ich akzeptiere die AGB und die Widerrufsbelehrung", "true", true)));
        } else if (path.equals("/checkout/checkorder/remit")) {
            String base = r.apiBase + "1/paypal/";
            return a(title("Bezahlen mit PayPal"), text("<p>Sie werden zu PayPal weitergeleitet, um die Zahlung zu bestätigen.</p>"),
                    o("resourceType", "directPayPalPayment", "preparePaymentUrl", base + "prepare", "authorizePaymentUrl", Shop.WEB + "/" + r.country + "/paypal/authorize",
                            "executePaymentUrl", base + "execute", "acceptPaymentUrl", base + "acceptpayment", "cancelPaymentUrl", base + "cancelpayment"));
        }
        throw new ApiError(404, "Der Checkout-Schritt " + path + " ist unbekannt.");
    }

    private ObjectNode shippingChoice(User u, String selected) {
        List<ObjectNode> options = new ArrayList<>();
        for (Address x : u.shipping) {
            ObjectNode option = ContentRoutes.option("accountAddressShippingOption", oneLine(x), x.id);
            option.put("updatePath", "/account/manage/shipping?shipping_addressId=" + x.id).put("updateLabel", "Bearbeiten")
                    .put("deletePath", "/account/manage/shipping/delete?shipping_addressId=" + x.id).put("deleteLabel", "Löschen");
            options.add(option);
        }
        return ContentRoutes.choice("radioFormField", "shipping_addressId", "Lieferadresse", selected, false, options.toArray(new ObjectNode[0]));
    }

    private static String oneLine(Address x) {
        return (x.company == null || x.company.isEmpty() ? "" : x.company + ", ") + x.firstName + " " + x.lastName + ", "
                + x.street + " " + x.houseNumber + ", " + x.zip + " " + x.city;
    }

    /** An Addressee (checkout details, order confirmation, customer). */
    private ObjectNode addressee(Address x, User u) {
        if (x == null) {
            return null;
        }
        boolean b2b = u != null && "b2b".equals(u.customerType);
        return o("addressId", x.id, "salutation", labelled(x.salutation, salutationName(x.salutation)), "firstName", x.firstName,
                "lastName", x.lastName, "companyName", x.company, "street", x.street, "houseNumber", x.houseNumber, "zip", x.zip,
                "city", x.city, "country", x.country, "emailAddress", u == null ? null : u.email, "phoneNumber", u == null ? null : u.phone,
                "customerType", o("code", b2b ? "b2b" : "b2c", "name", b2b ? "Geschäftskunde" : "Privatkunde", "isB2B", b2b),
                "nameLineOfShippingAddress", x.firstName + " " + x.lastName, "privacyPolicyAccepted", true);
    }

    /** The Address of the account pages. */
    private static ObjectNode accountAddress(Address x, User u) {
        boolean b2b = "b2b".equals(u.customerType);
        return o("addressId", x.id, "salutation", labelled(x.salutation, salutationName(x.salutation)), "firstName", x.firstName,
                "lastName", x.lastName, "companyName", x.company, "street", x.street, "houseNumber", x.houseNumber, "zip", x.zip,
                "city", x.city, "country", x.country, "countryName", "AT".equals(x.country) ? "Österreich" : "Deutschland",
                "emailAddress", u.email, "phoneNumber", u.phone, "labelFields", a(),
                "customerType", o("code", b2b ? "b2b" : "b2c", "name", b2b ? "Geschäftskunde" : "Privatkunde", "isB2B", b2b));
    }

    private ObjectNode details(Checkout co, User u, Shop.Totals t) {
        String[] pay = ContentRoutes.payment(co.payment == null ? "INVOICE" : co.payment);
        boolean b2b = u != null && "b2b".equals(u.customerType);
        Address shipping = "shipping".equals(co.category) && co.shipping != null ? co.shipping : co.billing;
        ObjectNode ship = addressee(shipping, u);
        if ("store".equals(co.category) && co.storeId != null) {
            Shop.Store st = shop.store(co.storeId);
            ship = o("storeTitle", st.name, "street", st.street, "houseNumber", st.houseNumber, "zip", st.zip, "city", st.city, "country", st.country);
        }
        ObjectNode billing = addressee(co.billing, u);
        if (billing != null && u == null) {
            billing.put("emailAddress", co.email);
        }
        return o("resourceType", "checkoutDetails",
                "paymentType", o("code", pay[1], "name", pay[2], "isB2B", b2b, "additionalInformation", null, "bankAccount", null,
                        "prices", a(Shop.price("CART_PAYMENT", t.payment, null))),
                "deliveryType", o("code", "EXPRESS".equals(co.delivery) ? "02" : "01", "name", "EXPRESS".equals(co.delivery) ? "Expressversand" : "Standardversand",
                        "isB2B", b2b, "prices", a(Shop.price("CART_SHIPPING", t.shipping, null))),
                "deliveryCategory", o("code", co.category, "name", "store".equals(co.category) ? "Abholung in der Filiale"
                        : "shipping".equals(co.category) ? "Abweichende Lieferadresse" : "Lieferung an die Rechnungsadresse", "isB2B", b2b),
                "shippingAddress", ship, "billingAddress", billing, "referenceDetails", null);
    }

    private Map<String, String> addressErrors(Map<String, String> q, String prefix) {
        Map<String, String> errors = new LinkedHashMap<>();
        for (String f : ADDRESS_FIELDS) {
            if (ContentRoutes.val(q, prefix + "_" + f).isEmpty()) {
                errors.put(prefix + "_" + f, REQUIRED);
            }
        }
        if (!ContentRoutes.val(q, prefix + "_postcode").matches("\\d{4,5}")) {
            errors.putIfAbsent(prefix + "_postcode", "Bitte geben Sie eine gültige Postleitzahl ein.");
        }
        return errors;
    }

    private static Address address(Map<String, String> q, String prefix, String id) {
        Address x = new Address();
        x.id = id;
        x.salutation = ContentRoutes.val(q, prefix + "_salutation");
        x.company = ContentRoutes.val(q, prefix + "_company");
        x.firstName = ContentRoutes.val(q, prefix + "_firstname");
        x.lastName = ContentRoutes.val(q, prefix + "_lastname");
        x.street = ContentRoutes.val(q, prefix + "_street");
        x.houseNumber = ContentRoutes.val(q, prefix + "_housenumber");
        x.zip = ContentRoutes.val(q, prefix + "_postcode");
        x.city = ContentRoutes.val(q, prefix + "_city");
        x.country = ContentRoutes.val(q, prefix + "_country").isEmpty() ? "DE" : ContentRoutes.val(q, prefix + "_country");
        return x;
    }

    private Map<String, String> postAddressStep(Session s, Map<String, String> q) {
        Checkout co = checkout(s);
        User u = shop.user(s);
        Map<String, String> errors = addressErrors(q, "billing");
        String email = ContentRoutes.val(q, "billing_email");
        if (u == null && !email.matches(EMAIL)) {
            errors.put("billing_email", "Bitte geben Sie eine gültige E-Mail-Adresse ein.");
        }
        String category = ContentRoutes.val(q, "deliveryCategory").isEmpty() ? "billing" : ContentRoutes.val(q, "deliveryCategory");
        Address shipping = null;
        if ("shipping".equals(category)) {
            String id = ContentRoutes.val(q, "shipping_addressId");
            shipping = u == null || id.isEmpty() ? null : u.shipping.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
            if (shipping == null) {
                errors.putAll(addressErrors(q, "shipping"));
                shipping = address(q, "shipping", "S-" + shop.next());
            }
        } else if ("store".equals(category)) {
            Shop.Store st = shop.stores.get(ContentRoutes.val(q, "storeId"));
            if (st == null || !"own".equals(st.type)) {
                errors.put("storeId", "Bitte wählen Sie eine Filiale.");
            }
        } else if (!"billing".equals(category)) {
            errors.put("deliveryCategory", "Bitte wählen Sie eine Lieferart.");
        }
        if (errors.isEmpty()) {
            co.billing = address(q, "billing", u == null ? "B-guest" : u.billing == null ? "B-" + u.sapCustomerId : u.billing.id);
            co.email = u == null ? email : u.email;
            co.category = category;
            co.shipping = shipping;
            co.storeId = "store".equals(category) ? ContentRoutes.val(q, "storeId") : null;
            co.step = step("Payment");
        }
        return errors;
    }

    private Map<String, String> postPaymentStep(Session s, Map<String, String> q) {
        Checkout co = checkout(s);
        Map<String, String> errors = new LinkedHashMap<>();
        String[] pay = ContentRoutes.payment(ContentRoutes.val(q, "paymentType"));
        String delivery = ContentRoutes.val(q, "deliveryType").isEmpty() ? "STANDARD" : ContentRoutes.val(q, "deliveryType");
        if (pay == null) {
            errors.put("paymentType", "Bitte wählen Sie eine Zahlungsart.");
        } else if ("CASH_ON_DELIVERY".equals(pay[0]) && "store".equals(co.category)) {
            errors.put("paymentType", "Nachnahme ist bei Abholung in der Filiale nicht möglich.");
        }
        if (!delivery.matches("STANDARD|EXPRESS")) {
            errors.put("deliveryType", "Bitte wählen Sie eine Versandart.");
        }
        if (errors.isEmpty()) {
            co.payment = pay[0];
            co.delivery = delivery;
            co.step = "/checkout/checkorder";
        }
        return errors;
    }

    private Map<String, String> postOrderStep(Session s, Map<String, String> q) {
        Checkout co = checkout(s);
        Map<String, String> errors = new LinkedHashMap<>();
        String terms = ContentRoutes.val(q, "terms");
        if (terms.isEmpty() || "false".equalsIgnoreCase(terms)) {
            errors.put("terms", "Bitte akzeptieren Sie die AGB.");
        }
        if (s.cart.entries.isEmpty()) {
            errors.put("cart", "Ihr Warenkorb ist leer.");
        }
        if (co.billing == null || co.payment == null) {
            errors.put("contentPath", "Bitte vervollständigen Sie Adresse und Zahlungsart.");
        }
        if (errors.isEmpty()) {
            co.reference = ContentRoutes.val(q, "customersownreference");
            co.step = "PAYPAL".equals(co.payment) ? "/checkout/checkorder/remit" : step("Confirmation");
        }
        return errors;
    }

    /** The confirmation; on the first call it turns the cart into an order and empties the cart. */
    private ArrayNode confirmation(Req r, Session s) {
        User u = shop.user(s);
        Checkout co = s.checkout;
        if (co != null && co.step.equals(step("Confirmation"))) {
            Order order = shop.order(u, s.cart, co, r.country);
            order.paid = "PAYPAL".equals(co.payment) && co.approved;
            order.status = "ADVANCE_PAYMENT".equals(co.payment) && !order.paid ? "Zahlung ausstehend" : "In Bearbeitung";
            order.totals.deductions.forEach((number, d) -> shop.giftCards.get(number).balance -= d);
            for (Shop.Line l : order.lines) {
                Product p = shop.product(l.product);
                if (co.storeId != null) {
                    p.storeStock.computeIfPresent(co.storeId, (k, n) -> Math.max(0, n - l.qty));
                } else {
                    p.stock = Math.max(0, p.stock - l.qty);
                }
            }
            s.cart.entries.clear();
            s.cart.giftCards.clear();
            s.cart.voucher = null;
            co.step = "";
            s.lastOrder = order.id;
        }
        Order order = s.lastOrder == null ? null : shop.orders.get(s.lastOrder);
        if (order == null) {
            throw new ApiError(404, "Es liegt keine Bestellung vor.");
        }
        Checkout view = new Checkout();
        view.payment = order.payment;
        view.delivery = order.delivery;
        view.billing = order.billing;
        view.shipping = order.shipping;
        view.storeId = order.storeId;
        view.email = order.email;
        view.category = order.storeId != null ? "store" : order.shipping != order.billing ? "shipping" : "billing";
        ObjectNode c = details(view, u, order.totals);
        c.put("resourceType", "orderConfirmation").put("orderId", order.id).put("isInStoreOrder", order.storeId != null)
                .put("orderDate", order.date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
                .put("isPrePayment", "ADVANCE_PAYMENT".equals(order.payment))
                .put("emailInfo", "Eine Bestellbestätigung wurde an " + order.email + " gesendet.")
                .put("isBillingShippingAddressTheSame", order.shipping == order.billing)
                .put("customerSAPId", u == null ? "" : u.sapCustomerId).put("customerType", order.customerType)
                .put("title", "Vielen Dank für Ihre Bestellung!").put("hasPackStationShippingAddress", false)
                .put("hasPickPackPointShippingAddress", false);
        c.set("store", order.storeId == null ? null : shop.storeJson(shop.store(order.storeId)));
        c.set("prices", Shop.totalPrices(order.totals));
        ObjectNode items = orderCart(order, r.country);
        items.put("resourceType", "order");
        return a(c, text("<p>Ihre Bestellnummer lautet <b>" + order.id + "</b>.</p>"), items);
    }

    private ObjectNode orderCart(Order order, String country) {
        ArrayNode entries = Json.M.createArrayNode();
        order.lines.forEach(l -> entries.add(shop.lineJson(l, country)));
        Shop.Voucher v = order.voucher == null ? null : shop.vouchers.get(order.voucher);
        return o("cartId", order.id, "storeId", order.storeId, "isB2b", "b2b".equals(order.customerType), "entries", entries,
                "prices", Shop.totalPrices(order.totals), "actionCode", v == null ? null : Shop.voucherJson(v, order.totals),
                "giftCardContainer", o("giftCards", a(), "prices", a(Shop.price("CART_GC_DEDUCTION", order.totals.giftCards, null))));
    }

    /** PayPal steps (plain calls with raw JSON or HTML answers). */
    private Res payPal(Req r, Session s) {
        Checkout co = s.checkout;
        boolean active = co != null && "/checkout/checkorder/remit".equals(co.step) && "PAYPAL".equals(co.payment);
        if (r.is("GET", "1/paypal/prepare")) {
            if (!active) {
                return Res.json(409, o("error", "no PayPal payment pending"));
            }
            co.paypalId = "PAYID-" + shop.next();
            co.approved = false;
            return Res.json(200, o("paymentID", co.paypalId));
        } else if (r.is("GET", "1/paypal/execute")) {
            boolean fits = active && r.q("paymentID").equals(co.paypalId) && !r.q("payerID").isEmpty();
            if (fits) {
                co.approved = true;
                co.payerId = r.q("payerID");
            }
            return Res.json(200, o("id", r.q("paymentID"), "state", fits ? "approved" : "failed"));
        } else if (r.is("GET", "1/paypal/acceptpayment")) {
            if (!active || !co.approved || !r.q("paymentId").equals(co.paypalId)) {
                return Res.text(409, "text/html", "<html><body><p>Die Zahlung konnte nicht angenommen werden.</p></body></html>");
            }
            co.step = step("Confirmation");
            return Res.text(200, "text/html", "<html><body><p>Zahlung angenommen.</p></body></html>");
        } else if (r.is("GET", "1/paypal/cancelpayment")) {
            if (active) {
                co.paypalId = null;
                co.approved = false;
                co.step = "/checkout/checkorder";
            }
            return Res.text(200, "text/html", "<html><body><p>Die Zahlung wurde abgebrochen.</p></body></html>");
        }
        return Res.text(404, "text/plain", "unknown PayPal call");
    }

    /** GET …/{lang}.reopencart.html and …/{lang}.preparesubmit.html */
    Res plainCheckout(Req r, String kind) {
        Checkout co = r.session.checkout;
        boolean open = co != null && !co.step.isEmpty();
        if ("reopencart".equals(kind) && open && co.step.equals("/checkout/checkorder/remit")) {
            co.step = "/checkout/checkorder";
            co.paypalId = null;
            co.approved = false;
        }
        String text = "reopencart".equals(kind) ? "Der Warenkorb ist wieder bearbeitbar." : open ? "Bestellung bereit zum Absenden." : "Kein Bestellvorgang aktiv.";
        return Res.text(200, "text/html", "<html><body><p>" + text + "</p></body></html>");
    }

    // ---- form posts -----------------------------------------------------------------------------

    private ObjectNode post(Req r, Session s, String contentPath) {
        Map<String, String> q = r.query;
        Map<String, String> errors;
        if (contentPath.equals(step("Address"))) {
            errors = postAddressStep(s, q);
        } else if (contentPath.equals(step("Payment"))) {
            errors = postPaymentStep(s, q);
        } else if (contentPath.equals("/checkout/checkorder")) {
            errors = postOrderStep(s, q);
        } else if (contentPath.equals(path("checkoutRegistrationPath", shop)) || contentPath.equals(path("registrationUserPath", shop))
                || contentPath.equals(path("registrationPath", shop))) {
            errors = signUp(s, q);
        } else if (contentPath.equals(path("registrationAddressPath", shop)) || contentPath.equals("/account/manage/billing")) {
            User u = shop.requireUser(s);
            errors = addressErrors(q, "billing");
            if (errors.isEmpty()) {
                u.billing = address(q, "billing", u.billing == null ? "B-" + u.sapCustomerId : u.billing.id);
                u.firstName = u.billing.firstName;
                u.lastName = u.billing.lastName;
            }
        } else if (contentPath.equals(path("registrationPaymentPath", shop)) || contentPath.equals("/account/manage/payment")) {
            User u = shop.requireUser(s);
            String[] pay = ContentRoutes.payment(ContentRoutes.val(q, "paymentType"));
            errors = pay == null ? Map.of("paymentType", "Bitte wählen Sie eine Zahlungsart.") : Map.of();
            u.payment = pay == null ? u.payment : pay[0];
        } else if (contentPath.equals(path("passwordRecoveryPath", shop))) {
            String email = ContentRoutes.val(q, "email");
            errors = email.matches(EMAIL) ? Map.of() : Map.of("email", "Bitte geben Sie eine gültige E-Mail-Adresse ein.");
            if (errors.isEmpty()) {
                recoverPassword(email);
            }
        } else if (contentPath.startsWith("/account/manage/")) {
            errors = manage(shop.requireUser(s), s, contentPath, q);
        } else if (contentPath.equals(ContentRoutes.BONUS_CARD_FORM)) {
            errors = new LinkedHashMap<>();
            for (String f : new String[] {"firstName", "lastName", "address1", "zip", "city", "email"}) {
                if (ContentRoutes.val(q, f).isEmpty()) {
                    errors.put(f, REQUIRED);
                }
            }
            if (!ContentRoutes.val(q, "email").matches(EMAIL)) {
                errors.putIfAbsent("email", "Bitte geben Sie eine gültige E-Mail-Adresse ein.");
            }
            if (ContentRoutes.val(q, "privacy").isEmpty() || "false".equals(ContentRoutes.val(q, "privacy"))) {
                errors.put("privacy", "Bitte akzeptieren Sie die Datenschutzerklärung.");
            }
            if (errors.isEmpty()) {
                orderBonusCard(Json.v(q), shop.user(s));
            }
        } else {
            throw new ApiError(404, "Unbekanntes Formular " + contentPath);
        }
        if (errors.isEmpty()) {
            return o("hasErrors", false, "wrongFields", null);
        }
        r.note("ERROR", "Bitte prüfen Sie Ihre Eingaben.");
        return o("hasErrors", true, "wrongFields", errors);
    }

    /** A new customer account from the registration or sign-up form; logs the session in. */
    private Map<String, String> signUp(Session s, Map<String, String> q) {
        Map<String, String> errors = new LinkedHashMap<>();
        String email = ContentRoutes.val(q, "email").toLowerCase(Locale.ROOT);
        String password = q.getOrDefault("password", "");
        for (String f : new String[] {"firstname", "lastname", "email", "password"}) {
            if (ContentRoutes.val(q, f).isEmpty()) {
                errors.put(f, REQUIRED);
            }
        }
        if (!email.matches(EMAIL)) {
            errors.putIfAbsent("email", "Bitte geben Sie eine gültige E-Mail-Adresse ein.");
        } else if (shop.users.containsKey(email)) {
            errors.put("email", "Diese E-Mail-Adresse ist bereits registriert.");
        }
        if (password.length() < 8) {
            errors.putIfAbsent("password", "Das Passwort muss mindestens 8 Zeichen lang sein.");
        } else if (q.containsKey("password_repeat") && !password.equals(q.get("password_repeat"))) {
            errors.put("password_repeat", "Die Passwörter stimmen nicht überein.");
        }
        if (q.containsKey("privacy") && ("false".equals(q.get("privacy")) || q.get("privacy").isEmpty())) {
            errors.put("privacy", "Bitte akzeptieren Sie die Datenschutzerklärung.");
        }
        if (errors.isEmpty()) {
            User u = new User();
            u.email = email;
            u.password = password;
            u.salutation = ContentRoutes.val(q, "salutation");
            u.firstName = ContentRoutes.val(q, "firstname");
            u.lastName = ContentRoutes.val(q, "lastname");
            u.sapCustomerId = "47" + String.format("%05d", Integer.parseInt(shop.next()));
            u.newsletter = "true".equals(q.get("billing_registerNewsletter"));
            u.billing = new Address();
            u.billing.id = "B-" + u.sapCustomerId;
            u.billing.salutation = u.salutation;
            u.billing.firstName = u.firstName;
            u.billing.lastName = u.lastName;
            shop.users.put(email, u);
            login(s, u);
        }
        return errors;
    }

    /** Sets a new password and keeps the mail that would tell it (for tests: Shop.mails). */
    private void recoverPassword(String email) {
        User u = shop.users.get(email.toLowerCase(Locale.ROOT));
        if (u != null) {
            u.password = "Neu-" + UUID.randomUUID().toString().substring(0, 8);
            shop.mails.add(o("to", u.email, "subject", "Ihr neues Passwort", "password", u.password));
        }
    }

    private Map<String, String> manage(User u, Session s, String contentPath, Map<String, String> q) {
        Map<String, String> errors = new LinkedHashMap<>();
        String id = ContentRoutes.val(q, "shipping_addressId");
        switch (contentPath) {
            case "/account/manage/shipping":
                errors = addressErrors(q, "shipping");
                if (errors.isEmpty()) {
                    Address x = address(q, "shipping", id.isEmpty() ? "S-" + shop.next() : id);
                    int at = u.shipping.indexOf(u.shipping.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null));
                    if (at >= 0) {
                        u.shipping.set(at, x);
                    } else if (id.isEmpty()) {
                        u.shipping.add(x);
                    } else {
                        throw new ApiError(404, "Die Lieferadresse wurde nicht gefunden.");
                    }
                }
                break;
            case "/account/manage/shipping/delete":
                if (!u.shipping.removeIf(a -> a.id.equals(id))) {
                    throw new ApiError(404, "Die Lieferadresse wurde nicht gefunden.");
                }
                break;
            case "/account/manage/email":
                String email = ContentRoutes.val(q, "email").toLowerCase(Locale.ROOT);
                if (!u.password.equals(q.getOrDefault("currentPassword", ""))) {
                    errors.put("currentPassword", "Das Passwort ist falsch.");
                } else if (!email.matches(EMAIL)) {
                    errors.put("email", "Bitte geben Sie eine gültige E-Mail-Adresse ein.");
                } else if (!email.equals(u.email) && shop.users.containsKey(email)) {
                    errors.put("email", "Diese E-Mail-Adresse ist bereits registriert.");
                } else {
                    shop.users.remove(u.email.toLowerCase(Locale.ROOT));
                    u.email = email;
                    shop.users.put(email, u);
                    s.user = email;
                }
                break;
            case "/account/manage/password":
                String password = q.getOrDefault("password", "");
                if (!u.password.equals(q.getOrDefault("currentPassword", ""))) {
                    errors.put("currentPassword", "Das Passwort ist falsch.");
                } else if (password.length() < 8) {
                    errors.put("password", "Das Passwort muss mindestens 8 Zeichen lang sein.");
                } else if (!password.equals(q.getOrDefault("password_repeat", ""))) {
                    errors.put("password_repeat", "Die Passwörter stimmen nicht überein.");
                } else {
                    u.password = password;
                }
                break;
            default:
                throw new ApiError(404, "Unbekanntes Formular " + contentPath);
        }
        return errors;
    }

    // ---- account, orders, wish lists ------------------------------------------------------------

    private Res account(Req r, User u) {
        if (r.is("GET", "1/content/account/manage")) {
            ObjectNode shipping = o("resourceType", "accountShippingAddress", "headline", "Lieferadressen", "addresses",
                    Json.list(u.shipping.stream().map(x -> accountAddress(x, u)).toList()), "newPath", "/account/manage/shipping",
                    "newLabel", "Neue Lieferadresse", "updatePath", "/account/manage/shipping", "updateLabel", "Bearbeiten",
                    "deletePath", "/account/manage/shipping/delete", "deleteLabel", "Löschen",
                    "includedComponents", a(form("/account/manage/shipping", shippingChoice(u, u.shipping.isEmpty() ? "" : u.shipping.get(0).id))));
            String[] pay = ContentRoutes.payment(u.payment);
            return Http.ok(r, a(o("resourceType", "accountBillingAddress", "headline", "Rechnungsadresse",
                    "address", u.billing == null ? null : accountAddress(u.billing, u), "sapCustomerId", u.sapCustomerId,
                    "sapCustomerIdLabel", "Kundennummer", "updatePath", "/account/manage/billing", "updateLabel", "Ändern",
                    "newPath", null, "newLabel", null, "deletePath", null, "deleteLabel", null, "includedComponents", a()),
                    shipping,
                    o("resourceType", "accountPayment", "headline", "Zahlungsart", "paymentOption", pay == null ? null : ContentRoutes.paymentOption(pay),
                            "updatePath", "/account/manage/payment", "updateLabel", "Ändern", "includedComponents", a()),
                    o("resourceType", "accountEmail", "headline", "Zugangsdaten", "currentEmail", u.email, "currentEmailLabel", "E-Mail-Adresse",
                            "currentMaskedPassword", "********", "currentMaskedPasswordLabel", "Passwort", "updatePath", "/account/manage/email",
                            "updateLabel", "Ändern", "includedComponents", a())));
        } else if (r.is("GET", "1/content/account/manage/billing")) {
            return ok(r, a(addressForm("/account/manage/billing", "billing", u.billing, null, false)));
        } else if (r.is("GET", "1/content/account/manage/shipping")) {
            String id = r.q("shipping_addressId");
            Address x = id.isEmpty() ? null : u.shipping.stream().filter(a -> a.id.equals(id)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "Die Lieferadresse wurde nicht gefunden."));
            return ok(r, a(addressForm("/account/manage/shipping", "shipping", x, null, true)));
        } else if (r.is("GET", "1/content/account/manage/shipping/delete")) {
            String id = r.q("shipping_addressId");
            if (u.shipping.stream().noneMatch(a -> a.id.equals(id))) {
                throw new ApiError(404, "Die Lieferadresse wurde nicht gefunden.");
            }
            return ok(r, a(form("/account/manage/shipping/delete", field("hiddenFormField", "shipping_addressId", null, id, false))));
        } else if (r.is("GET", "1/content/account/manage/payment")) {
            return ok(r, a(ContentRoutes.paymentForm("/account/manage/payment", u.payment, false)));
        } else if (r.is("GET", "1/content/account/manage/email")) {
            return ok(r, a(form("/account/manage/email", field("emailFormField", "email", "Neue E-Mail-Adresse", u.email, true),
                    field("passwordFormField", "currentPassword", "Aktuelles Passwort ", "", true)),
                    form("/account/manage/password", field("passwordFormField", "currentPassword", "Aktuelles Passwort ", "", true),
                            field("passwordFormField", "password", "Neues Passwort ", "", true),
                            field("passwordFormField", "password_repeat", "Neues Passwort wiederholen", "", true))));
        } else if (r.is("GET", "1/order/headContainer")) {
            return ok(r, ordersList(r, u));
        } else if (r.is("GET", "1/order/*")) {
            Order order = u.orderList.stream().filter(x -> x.id.equals(r.arg(0))).findFirst()
                    .orElseThrow(() -> new ApiError(404, "Die Bestellung " + r.arg(0) + " wurde nicht gefunden."));
            return ok(r, orderJson(order, u, r.country));
        } else if (r.is("GET", "1/wishLists")) {
            return ok(r, a(wishJson(u, r)));
        } else if (r.is("GET", "1/wishLists/*")) {
            wish(u, r.arg(0));
            return ok(r, wishJson(u, r));
        } else if (r.is("POST", "1/wishLists/*")) {
            Cart w = wish(u, r.arg(0));
            shop.addEntry(w, r.q("productNumber"), quantity(r.q("quantity").isEmpty() ? "1" : r.q("quantity")),
                    Boolean.parseBoolean(r.q("extendedWarranty")), null);
            return ok(r, null);
        } else if (r.is("PUT", "1/wishLists/*/entries/*")) {
            Entry e = wish(u, r.arg(0)).entry(r.arg(1));
            int qty = quantity(r.q("quantity"));
            if (qty == 0) {
                u.wish.entries.remove(e);
            } else {
                e.qty = qty;
            }
            return ok(r, null);
        } else if (r.is("DELETE", "1/wishLists/*/entries/*")) {
            Cart w = wish(u, r.arg(0));
            w.entries.remove(w.entry(r.arg(1)));
            return ok(r, null);
        }
        return null;
    }

    private static Cart wish(User u, String id) {
        if (!"default".equals(id) && !u.wish.id.equals(id)) {
            throw new ApiError(404, "Der Merkzettel " + id + " wurde nicht gefunden.");
        }
        return u.wish;
    }

    private ObjectNode wishJson(User u, Req r) {
        ObjectNode w = shop.cartJson(u.wish, null, r.country);
        w.put("title", "Merkzettel");
        return w;
    }

    private ObjectNode ordersList(Req r, User u) {
        int period = r.q("period").matches("\\d+") ? Integer.parseInt(r.q("period")) : 6;
        int perPage = r.q("perPage").matches("\\d+") && !r.q("perPage").equals("0") ? Integer.parseInt(r.q("perPage")) : 10;
        LocalDate since = LocalDate.now().minusMonths(period);
        List<Order> list = new ArrayList<>(u.orderList.stream().filter(o -> !o.date.isBefore(since)).toList());
        String key = r.q("sortKey").isEmpty() ? "orderDate" : r.q("sortKey");
        Comparator<Order> c = key.toLowerCase(Locale.ROOT).contains("total") ? Comparator.comparingDouble(o -> o.totals.total)
                : key.toLowerCase(Locale.ROOT).contains("id") ? Comparator.comparing(o -> o.id) : Comparator.comparing((Order o) -> o.date).thenComparing(o -> o.id);
        list.sort("asc".equalsIgnoreCase(r.q("sortOrder")) ? c : c.reversed());
        int pages = Math.max(1, (list.size() + perPage - 1) / perPage);
        int page = r.q("page").matches("\\d+") ? Math.min(pages, Math.max(1, Integer.parseInt(r.q("page")))) : 1;
        ArrayNode heads = Json.M.createArrayNode();
        list.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(o -> heads.add(head(o)));
        ArrayNode all = Json.M.createArrayNode();
        for (int i = 1; i <= pages; i++) {
            all.add(pageJson(i, page));
        }
        return o("orderHeads", heads, "totalNumberOfOrders", list.size(), "intervalInMonths", period, "sortOrder",
                "asc".equalsIgnoreCase(r.q("sortOrder")) ? "asc" : "desc", "sortOrderKey", key,
                "pagination", o("numberOfPages", pages, "indexOfCurrentPage", page, "numberOfResultsPerPage", perPage, "pages", all,
                        "firstPage", pageJson(1, page), "lastPage", pageJson(pages, page),
                        "nextPage", page < pages ? pageJson(page + 1, page) : null, "previousPage", page > 1 ? pageJson(page - 1, page) : null,
                        "hasLeftGap", false, "hasRightGap", false));
    }

    private static ObjectNode pageJson(int index, int current) {
        return o("caption", String.valueOf(index), "index", index, "isCurrentPage", index == current);
    }

    private static ObjectNode head(Order o) {
        return Json.o("orderId", o.id, "orderDate", o.date.format(DAY), "orderStatus", Json.o("name", o.status, "isActive", !"Versendet".equals(o.status)),
                "prices", a(Shop.price("ORDER_TOTAL", o.totals.total, null), Shop.price("CART_TOTAL", o.totals.total, null)));
    }

    private ObjectNode orderJson(Order order, User u, String country) {
        ObjectNode cart = orderCart(order, country);
        String[] pay = ContentRoutes.payment(order.payment == null ? "INVOICE" : order.payment);
        boolean shipped = "Versendet".equals(order.status);
        ObjectNode division = o("type", shipped ? "invoiced" : "inProcess", "positions", cart.get("entries"),
                "invoiceNumber", shipped ? "RE" + order.id : null, "invoiceLink", shipped ? Shop.WEB + "/" + country + "/account/invoice/" + order.id + ".pdf" : null,
                "trackingLink", shipped ? Shop.WEB + "/" + country + "/tracking.html?order=" + order.id : null, "trackingSupplier", shipped ? "DHL" : null);
        return o("orderId", order.id, "orderHead", head(order), "entries", cart.get("entries"),
                "billingAddress", order.billing == null ? null : accountAddress(order.billing, u),
                "shippingAddress", order.shipping == null ? null : accountAddress(order.shipping, u),
                "deliveryType", o("code", "EXPRESS".equals(order.delivery) ? "02" : "01", "name", "EXPRESS".equals(order.delivery) ? "Expressversand" : "Standardversand",
                        "prices", a(Shop.price("CART_SHIPPING", order.totals.shipping, null)), "deliveryInformation", null, "additionalCosts", null),
                "paymentType", o("code", pay[1], "name", pay[2], "prices", a(Shop.price("CART_PAYMENT", order.totals.payment, null)), "bankAccount", null),
                "divisionsInvoiced", shipped ? a(division) : a(), "divisionInProcess", shipped ? null : division, "divisionCancelled", null,
                "isPaid", order.paid, "isCancellable", !shipped, "isManuallyCancellable", false, "isB2B", "b2b".equals(order.customerType),
                "isGrossPrices", true, "actionCode", cart.get("actionCode"), "giftCardContainer", cart.get("giftCardContainer"),
                "customerReferenceNumber", order.reference, "sapCustomerId", u.sapCustomerId,
                "nameLineOfShippingAddress", order.shipping == null ? null : order.shipping.firstName + " " + order.shipping.lastName,
                "storeIdOfDeliveryOrigin", order.storeId, "deliveryTimeWindow", null, "storeAvailabilityStatus", null);
    }

    // ---- bonus cards ----------------------------------------------------------------------------

    private static ObjectNode bonusCardJson(Shop.BonusCard b) {
        return o("id", b.id, "createdDate", millis(b.created), "lastUpdatedDate", millis(b.updated), "shippingDate", millis(b.shipped),
                "name", b.name, "currency", "EUR", "bonusValue", b.bonusValue, "purchaseValue", b.purchaseValue);
    }

    private static Long millis(String day) {
        return day == null ? null : LocalDate.parse(day).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /** Orders a new card (BonusCardOrder JSON or the form's fields); the card is known at once. */
    private Shop.BonusCard orderBonusCard(JsonNode order, User u) {
        for (String f : new String[] {"firstName", "lastName", "email"}) {
            if (Json.s(order, f) == null || Json.s(order, f).isBlank()) {
                throw new ApiError(200, "Bitte geben Sie Vorname, Nachname und E-Mail-Adresse an.");
            }
        }
        if (!Json.s(order, "email").trim().matches(EMAIL)) {
            throw new ApiError(200, "Bitte geben Sie eine gültige E-Mail-Adresse ein.");
        }
        String base = "29" + String.format("%010d", Integer.parseInt(shop.next()));
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (base.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        Shop.BonusCard b = new Shop.BonusCard();
        b.id = base + (10 - sum % 10) % 10;
        b.name = Json.s(order, "firstName").trim() + " " + Json.s(order, "lastName").trim();
        b.created = LocalDate.now().toString();
        b.updated = b.created;
        shop.bonusCards.put(b.id, b);
        shop.bonusCardOrders.add(o("card", b.id, "customer", u == null ? null : u.sapCustomerId, "order", order));
        return b;
    }
}
