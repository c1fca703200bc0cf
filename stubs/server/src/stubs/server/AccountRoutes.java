/*
 * Local stand-in for the shop's backends (app server): authentication, the form posts (checkout
 * steps are handed to CheckoutRoutes), registration, password recovery, account data, orders, wish
 * lists, bonus and customer cards. Everything reads and changes the state in Shop, bound to the
 * session cookie.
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
import stubs.server.Shop.Entry;
import stubs.server.Shop.Order;
import stubs.server.Shop.Session;
import stubs.server.Shop.User;

import static stubs.server.CheckoutRoutes.EMAIL;
import static stubs.server.CheckoutRoutes.INVALID_EMAIL;
import static stubs.server.CheckoutRoutes.SHORT_PASSWORD;
import static stubs.server.CheckoutRoutes.accountAddress;
import static stubs.server.CheckoutRoutes.address;
import static stubs.server.CheckoutRoutes.addressErrors;
import static stubs.server.CheckoutRoutes.addressee;
import static stubs.server.CheckoutRoutes.quantity;
import static stubs.server.CheckoutRoutes.required;
import static stubs.server.CheckoutRoutes.shippingAddress;
import static stubs.server.CheckoutRoutes.shippingChoice;
import static stubs.server.ContentRoutes.addressForm;
import static stubs.server.ContentRoutes.field;
import static stubs.server.ContentRoutes.form;
import static stubs.server.ContentRoutes.path;
import static stubs.server.ContentRoutes.title;
import static stubs.server.Http.ok;
import static stubs.server.Json.a;
import static stubs.server.Json.o;

final class AccountRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final Shop shop;
    private final CheckoutRoutes checkout;

    AccountRoutes(Shop shop, CheckoutRoutes checkout) {
        this.shop = shop;
        this.checkout = checkout;
    }

    Res api(Req r) {
        Session s = r.session;
        if (r.rest.startsWith("1/authentication") || r.rest.startsWith("1/customerDetails")) {
            return auth(r, s);
        } else if (r.is("POST", "1/form")) {
            return ok(r, post(r, s, r.q("contentPath")));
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
            ObjectNode name = field("emailFormField", "j_username", "E-Mail-Adresse", "", true, ContentRoutes.validator("MAIL_ADDRESS_VALIDATOR", null, INVALID_EMAIL));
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
                // an authentication failure: the app reloads its form, so it takes a new token
                throw new ApiError(401, "E-Mail-Adresse oder Passwort ist falsch.");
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

    private ObjectNode customerJson(User u) {
        return o("id", u.sapCustomerId, "sapCustomerId", u.sapCustomerId, "emailAddress", u.email,
                "salutationType", u.salutation == null ? null : u.salutation.toUpperCase(Locale.ROOT), "firstName", u.firstName,
                "lastName", u.lastName, "billingAddresses", a(addressee(u.billing, u)), "shippingAddressee",
                u.shipping.isEmpty() ? null : addressee(u.shipping.get(0), u), "phoneNumber", u.phone, "invoiceBySnailMail", false,
                "bankAccounts", a(), "academicTitle", null, "mobileNumber", null, "faxNumber", null, "vatId", null);
    }

    // ---- form posts -----------------------------------------------------------------------------

    private ObjectNode post(Req r, Session s, String contentPath) {
        Map<String, String> errors;
        if (contentPath.equals(checkout.step("Address"))) {
            errors = checkout.postAddressStep(s, r);
        } else if (contentPath.equals(checkout.step("Payment"))) {
            errors = checkout.postPaymentStep(s, r);
        } else if (contentPath.equals("/checkout/checkorder")) {
            errors = checkout.postOrderStep(s, r);
        } else if (contentPath.equals(path("checkoutRegistrationPath", shop)) || contentPath.equals(path("registrationUserPath", shop))
                || contentPath.equals(path("registrationPath", shop))) {
            errors = signUp(s, r);
        } else if (contentPath.equals(path("registrationAddressPath", shop)) || contentPath.equals("/account/manage/billing")) {
            User u = shop.requireUser(s);
            errors = addressErrors(r, "billing");
            if (errors.isEmpty()) {
                u.billing = address(r, "billing", u.billing == null ? "B-" + u.sapCustomerId : u.billing.id);
                u.firstName = u.billing.firstName;
                u.lastName = u.billing.lastName;
            }
        } else if (contentPath.equals(path("registrationPaymentPath", shop)) || contentPath.equals("/account/manage/payment")) {
            User u = shop.requireUser(s);
            String[] pay = ContentRoutes.payment(r.q("paymentType"));
            errors = pay == null ? Map.of("paymentType", "Bitte wählen Sie eine Zahlungsart.") : Map.of();
            u.payment = pay == null ? u.payment : pay[0];
        } else if (contentPath.equals(path("passwordRecoveryPath", shop))) {
            String email = r.q("email");
            errors = email.matches(EMAIL) ? Map.of() : Map.of("email", INVALID_EMAIL);
            if (errors.isEmpty()) {
                recoverPassword(email);
            }
        } else if (contentPath.startsWith("/account/manage/")) {
            errors = manage(shop.requireUser(s), s, contentPath, r);
        } else if (contentPath.equals(ContentRoutes.BONUS_CARD_FORM)) {
            errors = required(r, "", "firstName", "lastName", "address1", "zip", "city", "email");
            if (!r.q("email").matches(EMAIL)) {
                errors.putIfAbsent("email", INVALID_EMAIL);
            }
            if (r.q("privacy").isEmpty() || "false".equals(r.q("privacy"))) {
                errors.put("privacy", "Bitte akzeptieren Sie die Datenschutzerklärung.");
            }
            if (errors.isEmpty()) {
                orderBonusCard(Json.v(r.query), shop.user(s));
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
    private Map<String, String> signUp(Session s, Req r) {
        Map<String, String> errors = required(r, "", "firstname", "lastname", "email", "password");
        String email = r.q("email").toLowerCase(Locale.ROOT);
        String password = r.query.getOrDefault("password", "");
        if (!email.matches(EMAIL)) {
            errors.putIfAbsent("email", INVALID_EMAIL);
        } else if (shop.users.containsKey(email)) {
            errors.put("email", "Diese E-Mail-Adresse ist bereits registriert.");
        }
        if (password.length() < 8) {
            errors.putIfAbsent("password", SHORT_PASSWORD);
        } else if (r.query.containsKey("password_repeat") && !password.equals(r.query.get("password_repeat"))) {
            errors.put("password_repeat", "Die Passwörter stimmen nicht überein.");
        }
        if (r.query.containsKey("privacy") && ("false".equals(r.query.get("privacy")) || r.query.get("privacy").isEmpty())) {
            errors.put("privacy", "Bitte akzeptieren Sie die Datenschutzerklärung.");
        }
        if (errors.isEmpty()) {
            User u = new User();
            u.email = email;
            u.password = password;
            u.salutation = r.q("salutation");
            u.firstName = r.q("firstname");
            u.lastName = r.q("lastname");
            u.sapCustomerId = "47" + String.format("%05d", Integer.parseInt(shop.next()));
            u.newsletter = "true".equals(r.query.get("billing_registerNewsletter"));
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

    private Map<String, String> manage(User u, Session s, String contentPath, Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        String id = r.q("shipping_addressId");
        switch (contentPath) {
            case "/account/manage/shipping":
                errors = addressErrors(r, "shipping");
                if (errors.isEmpty()) {
                    Address x = address(r, "shipping", id.isEmpty() ? "S-" + shop.next() : id);
                    int at = u.shipping.indexOf(shippingAddress(u, id));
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
                String email = r.q("email").toLowerCase(Locale.ROOT);
                if (!u.password.equals(r.query.getOrDefault("currentPassword", ""))) {
                    errors.put("currentPassword", "Das Passwort ist falsch.");
                } else if (!email.matches(EMAIL)) {
                    errors.put("email", INVALID_EMAIL);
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
                String password = r.query.getOrDefault("password", "");
                if (!u.password.equals(r.query.getOrDefault("currentPassword", ""))) {
                    errors.put("currentPassword", "Das Passwort ist falsch.");
                } else if (password.length() < 8) {
                    errors.put("password", SHORT_PASSWORD);
                } else if (!password.equals(r.query.getOrDefault("password_repeat", ""))) {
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
            Address x = id.isEmpty() ? null : shippingAddress(u, id);
            if (!id.isEmpty() && x == null) {
                throw new ApiError(404, "Die Lieferadresse wurde nicht gefunden.");
            }
            return ok(r, a(addressForm("/account/manage/shipping", "shipping", x, null, true)));
        } else if (r.is("GET", "1/content/account/manage/shipping/delete")) {
            String id = r.q("shipping_addressId");
            if (shippingAddress(u, id) == null) {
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
        Comparator<Order> c = key.contains("otal") ? Comparator.comparingDouble(o -> o.totals.total) : Comparator.comparing((Order o) -> o.date).thenComparing(o -> o.id);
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
        ObjectNode cart = checkout.orderCart(order, country);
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
            throw new ApiError(200, INVALID_EMAIL);
        }
        Shop.BonusCard b = new Shop.BonusCard();
        b.id = "29" + String.format("%011d", Integer.parseInt(shop.next()));
        b.name = Json.s(order, "firstName").trim() + " " + Json.s(order, "lastName").trim();
        b.created = LocalDate.now().toString();
        b.updated = b.created;
        shop.bonusCards.put(b.id, b);
        shop.bonusCardOrders.add(o("card", b.id, "customer", u == null ? null : u.sapCustomerId, "order", order));
        return b;
    }
}
