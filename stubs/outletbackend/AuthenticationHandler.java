/*
 * Stands in for the outlet's backend: the calls of AuthenticationAPI (logins, device codes,
 * membership, customers, outlet account). Logins check the stored credentials and device codes;
 * membership is reported from each outlet's stored end date and extended only by a renewal that
 * carries a payment.
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class AuthenticationHandler extends Base {

    AuthenticationHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        s.route("rest_list", this::outlets);
        s.route("get_super_admin_settings", f -> ok("").with("subscription_offer", st.setting("subscription_offer", "10")));
        s.route("get_ads", this::ads);
        s.route("register_device", this::registerDevice);
        s.route("device_code_login", this::deviceCodeLogin);
        s.route("restaurant_login", f -> outletLogin(st.find(Store.OUTLET, "username", f.s("username")), f.s("password")));
        s.route("magic_login", this::magicLogin);
        s.route("admin_app_login", this::adminLogin);
        s.route("check_waiter_login", this::checkWaiter);
        s.route("change_waiter_device_id", this::changeWaiterDevice);
        s.route("check_device_code", this::checkCode);
        s.route("splashscreen_api", this::membership);
        s.route("send_mail_query", f -> mail(f, "support", "Query from " + outletName(f), f.s("query_message")));
        s.route("get_country", f -> st.all(Store.COUNTRY));
        s.route("customer_list", this::customers);
        s.route("search_customer", this::searchCustomers);
        s.route("get_outlet_status", this::accountStatus);
        s.route("add_customer", this::addCustomer);
        s.route("outlet_change_pwd", this::changePassword);
        s.route("outlet_forgot_pwd", this::forgotPassword);
        s.route("renew_outlet", this::renew);
        s.route("buy_new_outlet", this::buyOutlet);
    }

    /**
     * The outlets of a brand (RestaurantPojo), for the outlet list after a brand admin's login.
     * The call sends no fields: the brand comes from the brand_id header (or brand_user_id), or
     * from the outlet headers.
     */
    private Object outlets(Form f) {
        String brand = f.has("brand_id") ? f.s("brand_id") : f.s("brand_user_id");
        if (brand.isEmpty() && outlet(f) != null) brand = outlet(f).s("brand_user_id");
        List<Rec> l = new ArrayList<>();
        for (Rec o : st.where(Store.OUTLET, "brand_user_id", brand)) l.add(pick(o, "id", "name", "rest_unique_id", "address", "username"));
        return l;
    }

    private Object ads(Form f) {
        List<String> l = new ArrayList<>();
        for (Rec a : st.of(Store.AD, oid(f))) l.add(a.s("image"));
        return l;
    }

    private Object registerDevice(Form f) {
        Rec r = st.find(Store.REGISTRATION, "device_id", f.s("device_id"));
        if (r == null) r = st.add(Store.REGISTRATION, new Rec().with("device_id", f.s("device_id")));
        r.put("restaurant_id", f.s("rest_id"));
        r.put("rest_unique_id", f.s("rest_unique_id"));
        r.put("fcm_key", f.s("fcm_key"));
        r.put("user_id", f.s("user_id"));
        return ok("Device registered");
    }

    /** A device code names one outlet and one member; it binds to the first device that uses it. */
    private Object deviceCodeLogin(Form f) {
        Rec code = st.find(Store.DEVICE, "device_code", f.s("device_code").toUpperCase());
        Rec outlet = code == null ? null : st.get(Store.OUTLET, code.s("restaurant_id"));
        Rec member = code == null ? null : st.get(Store.MEMBER, code.s("member_id"));
        if (outlet == null || member == null || code.s("status").equals("inactive")) {
            return new Rec().with("success", "0").with("message", "Invalid device code");
        }
        if (!code.s("device_id").isEmpty() && !code.s("device_id").equals(f.s("device_id"))) {
            return new Rec().with("success", "0").with("message", "This device code is in use on another device");
        }
        code.put("device_id", f.s("device_id"));
        code.put("platform", f.s("platform"));
        member.put("device_id", f.s("device_id"));
        Rec v = memberLogin(outlet, member);
        v.put("restaurant", restaurantView(outlet));
        v.put("username", outlet.s("username"));
        v.put("member_id", member.s("id"));
        v.put("member_username", member.s("username"));
        v.put("member_role_id", member.s("role"));
        return v;
    }

    /** LoginPojo for an outlet whose password was given: 1 logged in, 2 outlet inactive, 0 refused. */
    private Object outletLogin(Rec outlet, String password) {
        if (outlet == null || !outlet.s("password").equals(password)) return fail("Invalid username or password");
        if (outlet.s("status").equals("inactive")) return res(2, "This outlet is inactive");
        return ok("Login successful").with("restaurant", restaurantView(outlet)).with("waiters", waiters(outlet));
    }

    private List<Rec> waiters(Rec outlet) {
        List<Rec> l = new ArrayList<>();
        for (Rec m : st.of(Store.MEMBER, outlet.s("id"))) l.add(waiterView(m));
        return l;
    }

    /** A magic link carries the verification string the stand-in mailed (sign-up, forgot password). */
    private Object magicLogin(Form f) {
        Rec link = st.find(Store.MAIL, "verification_string", f.s("verification_string"));
        if (link == null || f.s("verification_string").isEmpty()) return fail("This link is not valid");
        Rec outlet = st.find(Store.OUTLET, "username", link.s("to"));
        if (outlet == null) return fail("No outlet for this link");
        return outletLogin(outlet, outlet.s("password"));
    }

    /**
     * Brand admins log into their only outlet or the outlet list; outlet admins into their outlet.
     * The brand is tried first: a sign-up gives the brand and its first outlet the same login.
     */
    private Object adminLogin(Form f) {
        Rec outlet = st.find(Store.OUTLET, "username", f.s("username"));
        Rec brand = st.find(Store.BRAND, "username", f.s("username"));
        Rec v = new Rec().with("success", "1").with("username", f.s("username"));
        List<Rec> outlets;
        if (brand != null && brand.s("password").equals(f.s("password"))) {
            v.put("role", "brand_admin");
            outlets = st.where(Store.OUTLET, "brand_user_id", brand.s("id"));
        } else if (outlet != null && outlet.s("password").equals(f.s("password"))) {
            v.put("role", "outlet_admin");
            outlets = List.of(outlet);
            brand = st.get(Store.BRAND, outlet.s("brand_user_id"));
        } else {
            return new Rec().with("success", "0").with("message", "Invalid username or password");
        }
        v.put("outlet_count", String.valueOf(outlets.size()));
        v.put("brand_user_id", brand != null ? brand.s("id") : outlets.get(0).s("brand_user_id"));
        if (brand != null) v.put("user_data", pick(brand, "name", "reseller_id"));
        if (outlets.size() == 1) {
            Rec o = outlets.get(0);
            if (o.s("status").equals("inactive")) return new Rec().with("success", "2").with("message", "This outlet is inactive");
            v.put("restaurant", restaurantView(o));
            v.put("decimal_value", restaurantView(o).s("decimal_value"));
            v.put("waiters", waiters(o));
        }
        return v;
    }

    private Object checkWaiter(Form f) {
        Rec m = st.get(Store.MEMBER, f.s("user_id"));
        if (m == null || !m.s("restaurant_id").equals(oid(f))) return new Rec().with("user_exist", "no").with("message", "User not found");
        if (!m.s("device_id").equals(f.s("device_id"))) return new Rec().with("user_exist", "no").with("message", "You are logged in on another device");
        return new Rec().with("user_exist", "yes");
    }

    private Object changeWaiterDevice(Form f) {
        Rec outlet = outlet(f);
        Rec m = st.get(Store.MEMBER, f.s("user_id"));
        if (outlet == null || m == null || !m.s("restaurant_id").equals(outlet.s("id"))) return fail("User not found");
        m.put("device_id", f.s("device_id"));
        return memberLogin(outlet, m);
    }

    private Object checkCode(Form f) {
        Rec code = st.find(Store.DEVICE, "device_code", f.s("device_code").toUpperCase());
        if (code == null || code.s("status").equals("inactive")) return new Rec().with("user_exist", "no").with("message", "This device code is no longer valid");
        return new Rec().with("user_exist", "yes");
    }

    /** MembershipPojo: the outlet's stored end date; the app compares it with today itself. */
    private Object membership(Form f) {
        Rec o = outlet(f);
        if (o == null) return new Rec().with("status", "inactive").with("current_date", today().toString());
        Rec v = pick(o, "membership_end_date", "self_ordering");
        v.put("status", o.s("status").isEmpty() ? "active" : o.s("status"));
        v.put("decimal_value", restaurantView(o).s("decimal_value"));
        v.put("membership_expires", o.s("membership_end_date").isEmpty() ? "no" : "yes");
        v.put("current_date", today().toString());
        v.put("version_number", st.setting("version_number", "1.0"));
        return v;
    }

    private Object accountStatus(Form f) {
        Rec o = outlet(f);
        if (o == null) return new Rec().with("success", "0");
        Rec v = new Rec().with("success", "1").with("status", accountStatus(o));
        v.put("membership_end_date", o.s("membership_end_date"));
        Rec brand = st.get(Store.BRAND, o.s("brand_user_id"));
        if (brand != null) v.with("reseller_id", brand.get("reseller_id"));
        return v;
    }

    /** Customers of the outlet, 20 a page; type due_partial_payment keeps those who owe. */
    private Object customers(Form f) {
        String oid = oid(f);
        List<Rec> all = new ArrayList<>();
        for (Rec c : st.of(Store.CUSTOMER, oid)) {
            double due = 0, spent = 0, redeemed = 0;
            for (Rec o : st.of(Store.ORDER, oid)) {
                if (!c.s("id").equals(o.s("cust_id")) && (c.s("phone_no").isEmpty() || !c.s("phone_no").equals(o.s("cust_phone")))) continue;
                if (o.s("status").equals(CANCELLED)) continue;
                if (o.s("part_payment_flag").equals("yes") || o.s("pay_mode").equals("-2")) due += total(o) - partPaid(o);
                if (isSale(o)) spent += total(o);
                redeemed += o.d("redeem_points");
            }
            Rec outlet = st.get(Store.OUTLET, oid);
            double rate = outlet == null ? 0 : outlet.d("points_per_one_currency");
            Rec v = pick(c, "id", "name", "email", "phone_no", "address", "address_json", "created_at", "status", "no_person");
            v.put("due_amt", money(Math.max(0, due)));
            v.put("points", count(Math.max(0, spent * rate - redeemed)));
            if (!f.s("type").equals("due_partial_payment") || due > 0.005) all.add(v);
        }
        int page = Math.max(1, (int) f.d("page_no"));
        return all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20));
    }

    /** Customers of the outlet whose name or phone holds the search text. */
    private Object searchCustomers(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec c : st.of(Store.CUSTOMER, oid(f))) {
            if (c.s("name").contains(f.s("search")) || c.s("phone_no").contains(f.s("search"))) {
                l.add(pick(c, "id", "name", "email", "phone_no", "address", "created_at", "status"));
            }
        }
        return l;
    }

    private Object addCustomer(Form f) {
        String oid = oid(f);
        if (oid.isEmpty()) return new Rec().with("success", "0");
        for (Rec c : st.of(Store.CUSTOMER, oid)) {
            if (!f.s("phone_no").isEmpty() && c.s("phone_no").equals(f.s("phone_no"))) {
                return new Rec().with("success", "0").with("message", "A customer with this phone number exists");
            }
        }
        st.add(Store.CUSTOMER, new Rec().with("restaurant_id", oid).with("name", f.s("name")).with("address", f.s("address"))
                .with("email", f.s("email")).with("phone_no", f.s("phone_no")).with("address_json", f.s("address_json"))
                .with("created_at", now()));
        return new Rec().with("success", "1").with("message", "Customer added");
    }

    private Object changePassword(Form f) {
        Rec o = outlet(f);
        if (o == null || !o.s("password").equals(f.s("current_password"))) return fail("Current password is wrong");
        if (f.s("new_password").isEmpty()) return fail("New password is empty");
        o.put("password", f.s("new_password"));
        // A sign-up's brand login is the same login as its first outlet's.
        Rec brand = st.find(Store.BRAND, "username", o.s("username"));
        if (brand != null && brand.s("password").equals(f.s("current_password"))) brand.put("password", f.s("new_password"));
        return ok("Password changed");
    }

    /** Mails a one-time login link (magic_login) to a registered outlet or brand user. */
    private Object forgotPassword(Form f) {
        String user = f.s("username");
        if (st.find(Store.OUTLET, "username", user) == null && st.find(Store.BRAND, "username", user) == null) {
            return fail("This email is not registered");
        }
        st.add(Store.MAIL, new Rec().with("to", user).with("subject", "Reset your password")
                .with("verification_string", UUID.randomUUID().toString().replace("-", "")).with("sent_at", now()));
        return ok("A login link was sent to " + user);
    }

    /**
     * Extends the membership by the plan paid for (month, 3months, 6months, year) from its end
     * date, or from today when it has passed. Without a transaction id and a paid amount nothing
     * is granted.
     */
    private Object renew(Form f) {
        Rec o = outlet(f);
        if (o == null) return fail("Outlet not found");
        int months;
        switch (f.s("plan")) {
            case "month": months = 1; break;
            case "3months": months = 3; break;
            case "6months": months = 6; break;
            case "year": months = 12; break;
            default: return fail("Unknown plan");
        }
        if (f.s("transaction_id").isEmpty() || f.d("amount_paid") <= 0) return fail("Payment not received");
        if (!st.where(Store.PAYMENT, "transaction_id", f.s("transaction_id")).isEmpty()) return fail("This payment was already used");
        LocalDate end = date(o.s("membership_end_date"));
        LocalDate from = end == null || end.isBefore(today()) ? today() : end;
        o.put("membership_end_date", from.plusMonths(months).toString());
        st.add(Store.PAYMENT, new Rec().with("restaurant_id", o.s("id")).with("transaction_id", f.s("transaction_id"))
                .with("payment_type", f.s("payment_type")).with("amount_paid", f.s("amount_paid")).with("plan", f.s("plan"))
                .with("token", f.s("token")).with("paid_at", now()));
        return ok("Membership renewed until " + o.s("membership_end_date"));
    }

    /**
     * One more outlet for the brand of the logged-in admin (brand_id header), paid for (transaction
     * id and amount). It takes the business type and currency of the brand's outlets, its login is
     * mailed as at sign-up, and like a sign-up its membership ends today until it is renewed.
     */
    private Object buyOutlet(Form f) {
        Rec brand = st.get(Store.BRAND, f.s("brand_id"));
        if (brand == null) return fail("Brand not found");
        if (f.s("transaction_id").isEmpty() || f.d("amount_paid") <= 0) return fail("Payment not received");
        if (!st.where(Store.PAYMENT, "transaction_id", f.s("transaction_id")).isEmpty()) return fail("This payment was already used");
        String email = f.s("email");
        if (email.isEmpty() || st.find(Store.OUTLET, "username", email) != null || st.find(Store.BRAND, "username", email) != null) {
            return fail("This email is already registered");
        }
        Rec first = st.find(Store.OUTLET, "brand_user_id", brand.s("id"));
        String password = UUID.randomUUID().toString().substring(0, 8);
        Rec o = st.add(Store.OUTLET, new Rec().with("brand_user_id", brand.s("id")).with("brand_name", brand.s("name"))
                .with("name", f.s("name")).with("username", email).with("password", password)
                .with("rest_unique_id", UUID.randomUUID().toString().substring(0, 8)).with("address", f.s("address"))
                .with("phno", f.s("phno")).with("currency", first == null ? "" : first.s("currency"))
                .with("type_of_business", first == null ? "" : first.s("type_of_business"))
                .with("membership_end_date", today().toString()).with("status", "active").with("created_at", now()));
        st.add(Store.PAYMENT, new Rec().with("restaurant_id", o.s("id")).with("transaction_id", f.s("transaction_id"))
                .with("payment_type", f.s("payment_type")).with("amount_paid", f.s("amount_paid")).with("plan", "newoutlet")
                .with("token", f.s("token")).with("paid_at", now()));
        st.add(Store.MAIL, new Rec().with("to", email).with("subject", "Your new outlet").with("text", "Your password: " + password)
                .with("password", password).with("verification_string", UUID.randomUUID().toString().replace("-", ""))
                .with("sent_at", now()));
        return ok("Outlet added");
    }

    private String outletName(Form f) {
        Rec o = outlet(f);
        return o == null ? "" : o.s("name");
    }
}
