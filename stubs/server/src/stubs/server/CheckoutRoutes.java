/*
 * Local stand-in for the shop's backends (app server): the session's cart (entries, action codes,
 * gift cards, totals) and the checkout: its steps and their content, the step form posts, the PayPal
 * calls, the reopen-cart and prepare-submit pages and the order confirmation, which turns the cart
 * into an order.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

final class CheckoutRoutes {
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    static final String REQUIRED = "Bitte füllen Sie dieses Feld aus.";
    static final String INVALID_EMAIL = "Bitte geben Sie eine gültige E-Mail-Adresse ein.";
    static final String INVALID_POSTCODE = "Bitte geben Sie eine gültige Postleitzahl ein.";
    static final String SHORT_PASSWORD = "Das Passwort muss mindestens 8 Zeichen lang sein.";
    /** PayPal's approval page: the app hands only paypal.com URLs with a token to the PayPal XO screen (never fetched here). */
    static final String PAYPAL_AUTHORIZE = "https://www.sandbox.paypal.com/checkoutnow";
    private static final String[] ADDRESS_FIELDS = {"firstname", "lastname", "street", "housenumber", "postcode", "city"};

    private final Shop shop;

    CheckoutRoutes(Shop shop) {
        this.shop = shop;
    }

    Res api(Req r) {
        Session s = r.session;
        if (r.rest.startsWith("1/cart")) {
            return cart(r, s);
        } else if (r.is("POST", "1/checkout")) {
            return ok(r, startCheckout(r, s));
        } else if (r.is("GET", "1/checkout")) {
            return ok(r, checkoutInfo(s));
        } else if (r.is("GET", "1/content/checkout/**") && !("/checkout/" + r.arg(0)).equals(path("checkoutLoginPath", shop))) {
            return ok(r, checkoutContent(r, s, "/checkout/" + r.arg(0)));
        } else if (r.rest.startsWith("1/paypal/")) {
            return payPal(r, s);
        }
        return null;
    }

    static ObjectNode labelled(String code, String name) {
        return o("code", code, "name", name);
    }

    static String salutationName(String code) {
        return "ms".equals(code) ? "Frau" : "company".equals(code) ? "Firma" : "mr".equals(code) ? "Herr" : "";
    }

    // ---- cart -----------------------------------------------------------------------------------

    private Res cart(Req r, Session s) {
        Cart c = s.cart;
        if (r.is("GET", "1/cart")) {
            return ok(r, shop.cartJson(c, s, r.country));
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

    static int quantity(String q) {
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
        Product p;
        try {
            p = shop.product(number);
        } catch (ApiError e) {
            // refused like the other cart checks, so the app shows the message
            throw new ApiError(200, e.getMessage());
        }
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

    String step(String key) {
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
            // the store and the new address are required only while they are chosen (enabledOn: the new address with no stored
            // one picked), so the app's own form check refuses them empty at the field
            ObjectNode store = field("selectFormField", "storeId", "Abholfiliale", co.storeId, true);
            store.set("options", stores);
            store.set("enabledOn", a(enabledOn("deliveryCategory", "store")));
            List<ObjectNode> extra = new ArrayList<>(List.of(ContentRoutes.choice("radioFormField", "deliveryCategory", "Lieferung", co.category, true,
                    ContentRoutes.option("option", "An die Rechnungsadresse", "billing"), ContentRoutes.option("option", "An eine abweichende Lieferadresse", "shipping"),
                    ContentRoutes.option("option", "Abholung in einer Filiale", "store")), store));
            if (u != null && !u.shipping.isEmpty()) {
                ObjectNode choice = shippingChoice(u, co.shipping == null ? "" : co.shipping.id);
                // no stored address picked: the new-address fields count
                ((ArrayNode) choice.get("options")).add(ContentRoutes.option("option", "Neue Lieferadresse", ""));
                extra.add(choice);
            }
            for (ObjectNode f : ContentRoutes.addressFields("shipping", co.shipping, true)) {
                f.set("enabledOn", a(enabledOn("deliveryCategory", "shipping"), enabledOn("shipping_addressId", "^$")));
                extra.add(f);
            }
            // the form comes first: the app looks for the step's form (shipping choice, address suggestions) as its first item
            return a(addressForm(path, "billing", co.billing, u == null ? co.email == null ? "" : co.email : null,
                    false, extra.toArray(new ObjectNode[0])));
        } else if (path.equals(step("Payment"))) {
            return a(title("Versand und Zahlung"), ContentRoutes.paymentForm(path, co.payment, true));
        } else if (path.equals("/checkout/checkorder")) {
            ObjectNode cart = shop.cartJson(s.cart, s, r.country);
            cart.put("resourceType", "cart");
            ObjectNode reference = field("textFormField", "customersownreference", "Ihre Bestellreferenz", co.reference, false);
            reference.put("maxLength", 35);
            // the app reports a checkbox through its one option (label as text, "true" as value); unticked at first
            ObjectNode terms = field("checkboxFormField", "terms", "Ich akzeptiere die AGB und die Widerrufsbelehrung", "false", true);
            terms.set("options", a(ContentRoutes.option("option", "Ich akzeptiere die AGB und die Widerrufsbelehrung", "true")));
            return a(details(co, u, shop.totals(s.cart, r.country, co)), title("Bestellung prüfen"),
                    text("<p>Bitte prüfen Sie Ihre Angaben. Mit dem Absenden bestellen Sie zahlungspflichtig.</p>"), cart,
                    form(path, reference, terms));
        } else if (path.equals("/checkout/checkorder/remit")) {
            String base = r.apiBase + "1/paypal/";
            return a(title("Bezahlen mit PayPal"), text("<p>Sie werden zu PayPal weitergeleitet, um die Zahlung zu bestätigen.</p>"),
                    o("resourceType", "directPayPalPayment", "preparePaymentUrl", base + "prepare", "authorizePaymentUrl", PAYPAL_AUTHORIZE,
                            "executePaymentUrl", base + "execute", "acceptPaymentUrl", base + "acceptpayment", "cancelPaymentUrl", base + "cancelpayment"));
        }
        throw new ApiError(404, "Der Checkout-Schritt " + path + " ist unbekannt.");
    }

    /** A rule of a field's enabledOn: the field counts only while the named field's value matches the pattern. */
    private static ObjectNode enabledOn(String field, String pattern) {
        return ContentRoutes.validator("PATTERN_VALIDATOR", pattern, null).put("fieldName", field);
    }

    /** The user's shipping address with the id, or null. */
    static Address shippingAddress(User u, String id) {
        return u.shipping.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    static ObjectNode shippingChoice(User u, String selected) {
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
    static ObjectNode addressee(Address x, User u) {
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
    static ObjectNode accountAddress(Address x, User u) {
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

    /** Errors of the fields (named prefix + field) left empty. */
    static Map<String, String> required(Req r, String prefix, String... fields) {
        Map<String, String> errors = new LinkedHashMap<>();
        for (String f : fields) {
            if (r.q(prefix + f).isEmpty()) {
                errors.put(prefix + f, REQUIRED);
            }
        }
        return errors;
    }

    static Map<String, String> addressErrors(Req r, String prefix) {
        Map<String, String> errors = required(r, prefix + "_", ADDRESS_FIELDS);
        if (!r.q(prefix + "_postcode").matches("\\d{4,5}")) {
            errors.putIfAbsent(prefix + "_postcode", INVALID_POSTCODE);
        }
        return errors;
    }

    static Address address(Req r, String prefix, String id) {
        Address x = new Address();
        x.id = id;
        x.salutation = r.q(prefix + "_salutation");
        x.company = r.q(prefix + "_company");
        x.firstName = r.q(prefix + "_firstname");
        x.lastName = r.q(prefix + "_lastname");
        x.street = r.q(prefix + "_street");
        x.houseNumber = r.q(prefix + "_housenumber");
        x.zip = r.q(prefix + "_postcode");
        x.city = r.q(prefix + "_city");
        x.country = r.q(prefix + "_country").isEmpty() ? "DE" : r.q(prefix + "_country");
        return x;
    }

    Map<String, String> postAddressStep(Session s, Req r) {
        Checkout co = checkout(s);
        User u = shop.user(s);
        Map<String, String> errors = addressErrors(r, "billing");
        String email = r.q("billing_email");
        if (u == null && !email.matches(EMAIL)) {
            errors.put("billing_email", INVALID_EMAIL);
        }
        String category = r.q("deliveryCategory").isEmpty() ? "billing" : r.q("deliveryCategory");
        Address shipping = null;
        if ("shipping".equals(category)) {
            String id = r.q("shipping_addressId");
            shipping = u == null || id.isEmpty() ? null : shippingAddress(u, id);
            if (shipping == null) {
                errors.putAll(addressErrors(r, "shipping"));
                shipping = address(r, "shipping", "S-" + shop.next());
            }
        } else if ("store".equals(category)) {
            Shop.Store st = shop.stores.get(r.q("storeId"));
            if (st == null || !"own".equals(st.type)) {
                errors.put("storeId", "Bitte wählen Sie eine Filiale.");
            }
        } else if (!"billing".equals(category)) {
            errors.put("deliveryCategory", "Bitte wählen Sie eine Lieferart.");
        }
        if (errors.isEmpty()) {
            co.billing = address(r, "billing", u == null ? "B-guest" : u.billing == null ? "B-" + u.sapCustomerId : u.billing.id);
            co.email = u == null ? email : u.email;
            co.category = category;
            co.shipping = shipping;
            co.storeId = "store".equals(category) ? r.q("storeId") : null;
            co.step = step("Payment");
        }
        return errors;
    }

    Map<String, String> postPaymentStep(Session s, Req r) {
        Checkout co = checkout(s);
        Map<String, String> errors = new LinkedHashMap<>();
        String[] pay = ContentRoutes.payment(r.q("paymentType"));
        String delivery = r.q("deliveryType").isEmpty() ? "STANDARD" : r.q("deliveryType");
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

    Map<String, String> postOrderStep(Session s, Req r) {
        Checkout co = checkout(s);
        Map<String, String> errors = new LinkedHashMap<>();
        String terms = r.q("terms");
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
            co.reference = r.q("customersownreference");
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

    ObjectNode orderCart(Order order, String country) {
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
}
