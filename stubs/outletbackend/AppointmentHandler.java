/*
 * Stands in for the outlet's backend: the calls of AppointmentAPI (appointment lists, free time
 * slots of a service provider, status and time changes, customer packages). Appointments are the
 * stored orders of type "appointment"; a line's user_id is its service provider.
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

final class AppointmentHandler extends Base {

    AppointmentHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        // A booking (SendOrderPojo) is stored like a placed order, of type "appointment", pending ("6").
        s.route("book_appointment", f -> new OrderHandler(st).addOrder(f, "appointment", "6"));
        s.route("get_timing_slot", this::timingSlots);
        s.route("get_customer_package_history", this::packages);
        s.route("get_customer_current_package", this::currentPackages);
        s.route("get_appointment_list", this::list);
        s.route("get_customer_appointment_list", this::customerList);
        s.route("update_appointment_status", this::changeStatus);
        s.route("update_appointment", this::change);
        s.route("get_calendar_appointment_list", this::calendar);
        s.route("get_appointment_order_details", f -> {
            Rec o = appointment(f, "order_id");
            return o == null ? new Rec() : view(o);
        });
    }

    private List<Rec> appointments(String outletId) {
        return st.where(Store.ORDER, "order_type", "appointment").stream()
                .filter(o -> outletId == null || o.s("restaurant_id").equals(outletId)).collect(java.util.stream.Collectors.toList());
    }

    private Rec appointment(Form f, String idField) {
        Rec o = st.get(Store.ORDER, f.s(idField));
        return o != null && o.s("order_type").equals("appointment") && o.s("restaurant_id").equals(oid(f)) ? o : null;
    }

    private static String start(Rec o) {
        return o.s("appointment_start_time").isEmpty() ? o.s("order_time") : o.s("appointment_start_time");
    }

    /** AppointmentPojo / Order_DetailsPojo view: an appointment booked without a start time starts at its order time. */
    private Rec view(Rec o) {
        Rec v = orderView(o);
        def(v, "appointment_start_time", start(o));
        return v;
    }

    private static boolean servedBy(Rec o, String memberId) {
        if (o.s("user_id").equals(memberId)) return true;
        for (Rec d : details(o)) if (d.s("user_id").equals(memberId)) return true;
        return false;
    }

    /**
     * Free start times ("HH:mm:ss", comma separated) of a service provider on a day: every slot of
     * the services' length between the outlet's opening and closing time that overlaps none of
     * the provider's appointments.
     */
    private Object timingSlots(Form f) {
        Rec outlet = outlet(f);
        LocalDate day = date(f.s("appointment_date"));
        if (outlet == null || day == null) return new Rec().with("success", "0").with("message", "Outlet or date missing");
        int minutes = 0;
        for (String id : f.s("service_id").split(",")) {
            Rec d = st.get(Store.DISH, id.trim());
            if (d != null) minutes += (int) (d.d("service_duration") + d.d("buffer_duration"));
        }
        if (minutes <= 0) minutes = 30;
        LocalTime open = LocalTime.parse(outlet.s("opening_time").isEmpty() ? "09:00" : outlet.s("opening_time"));
        LocalTime close = LocalTime.parse(outlet.s("closing_time").isEmpty() ? "21:00" : outlet.s("closing_time"));
        List<String> free = new ArrayList<>();
        for (LocalDateTime t = day.atTime(open); !t.plusMinutes(minutes).isAfter(day.atTime(close)); t = t.plusMinutes(minutes)) {
            LocalDateTime end = t.plusMinutes(minutes);
            boolean busy = false;
            for (Rec o : appointments(outlet.s("id"))) {
                if (o.s("status").equals(CANCELLED) || !servedBy(o, f.s("member_id")) || start(o).isEmpty()) continue;
                LocalDateTime s = LocalDateTime.parse(start(o), TIME);
                LocalDateTime e = o.s("appointment_end_time").isEmpty() ? s.plusMinutes(30) : LocalDateTime.parse(o.s("appointment_end_time"), TIME);
                busy |= t.isBefore(e) && s.isBefore(end);
            }
            if (!busy && t.isAfter(LocalDateTime.now())) free.add(t.toLocalTime().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        }
        if (free.isEmpty()) return new Rec().with("success", "0").with("message", "No free time on this day");
        return new Rec().with("success", "1").with("timing", String.join(",", free));
    }

    /**
     * Packages the customer bought (order lines of items of type package, whose parts the item
     * record lists in combo_item as item_id and qty), each part with how many were bought, how
     * many later orders pointing at the purchase (main_order_id) used (finished or paid) or booked
     * (not yet), and how many remain.
     */
    private List<Rec> packages(Form f) {
        List<Rec> l = new ArrayList<>();
        String cust = f.s("cust_id");
        for (Rec o : st.where(Store.ORDER, "cust_id", cust)) {
            if (o.s("status").equals(CANCELLED)) continue;
            for (Rec line : liveDetails(o)) {
                Rec pack = st.get(Store.DISH, line.s("dishid"));
                if (pack == null || !pack.s("item_type").equals("package")) continue;
                List<Rec> items = new ArrayList<>();
                for (Rec pi : pack.list("combo_item")) {
                    double qty = pi.d("qty") * line.d("quantity"), used = 0, booked = 0;
                    List<Rec> usedList = new ArrayList<>(), bookedList = new ArrayList<>();
                    for (Rec u : st.where(Store.ORDER, "main_order_id", o.s("id"))) {
                        if (u.s("status").equals(CANCELLED)) continue;
                        boolean done = u.s("status").equals("3") || u.s("status").equals("2");
                        for (Rec ud : liveDetails(u)) {
                            if (!ud.s("dishid").equals(pi.s("item_id"))) continue;
                            if (done) used += ud.d("quantity");
                            else booked += ud.d("quantity");
                            (done ? usedList : bookedList).add(new Rec().with("order_id", u.s("id")).with("order_no", u.s("order_no"))
                                    .with("appointment_start_time", start(u))
                                    .with("appointment_end_time", u.s("appointment_end_time"))
                                    .with("restaurant_id", u.s("restaurant_id")).with("item_qty", ud.s("quantity")));
                        }
                    }
                    Rec part = st.get(Store.DISH, pi.s("item_id"));
                    items.add(new Rec().with("item_id", pi.s("item_id")).with("item_name", part == null ? "" : part.s("dish_name"))
                            .with("qty", money(qty)).with("used_qty", money(used)).with("remaining_qty", money(qty - used - booked))
                            .with("booked_qty", money(booked)).with("used_qty_list", usedList).with("booked_qty_list", bookedList));
                }
                l.add(new Rec().with("main_order_id", o.s("id")).with("package_id", pack.s("id"))
                        .with("package_name", pack.s("dish_name")).with("package_item", items));
            }
        }
        return l;
    }

    /** The packages with something left to use; their counts as whole numbers (CustPackActivity reads them as ints). */
    private Object currentPackages(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec p : packages(f)) {
            boolean left = false;
            for (Rec i : p.list("package_item")) {
                for (String k : new String[]{"qty", "used_qty", "remaining_qty", "booked_qty"}) i.put(k, String.valueOf((int) i.d(k)));
                left = left || i.d("remaining_qty") > 0;
            }
            if (left) l.add(p);
        }
        return l;
    }

    /** status "6" the pending (not finished or cancelled) ones, "3" the finished; on the days asked for. */
    private Object list(Form f) {
        LocalDate[] r = range(f);
        List<Rec> l = new ArrayList<>();
        for (Rec o : appointments(oid(f))) {
            boolean done = o.s("status").equals("3") || o.s("status").equals(CANCELLED);
            if (f.s("status").equals("3") != done || !within(start(o), r)) continue;
            l.add(view(o));
        }
        return l;
    }

    private Object customerList(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec o : appointments(null)) if (o.s("cust_id").equals(f.s("cust_id"))) l.add(0, view(o));
        int page = Math.max(1, (int) f.d("page_no"));
        return l.subList(Math.min(l.size(), (page - 1) * 20), Math.min(l.size(), page * 20));
    }

    /** New status with payment (or cancellation) fields, as sent. */
    private Object changeStatus(Form f) {
        Rec o = appointment(f, "orderid");
        if (o == null) return fail("Appointment not found");
        for (String k : f.fields.keySet()) {
            if (!k.equals("orderid") && !k.equals("restaurant_id") && !k.equals("rest_unique_id") && f.has(k)) o.put(k, f.s(k));
        }
        return ok("Appointment updated");
    }

    /** New time, and the service provider of each line (update_service_provider: [{order_detail_id, user_id}]). */
    private Object change(Form f) {
        Rec o = appointment(f, "order_id");
        if (o == null) return fail("Appointment not found");
        o.put("appointment_start_time", f.s("appointment_start_time"));
        o.put("appointment_end_time", f.s("appointment_end_time"));
        Object sp = Store.plain(com.google.gson.JsonParser.parseString(f.s("update_service_provider").isEmpty() ? "[]" : f.s("update_service_provider")));
        if (sp instanceof List) {
            for (Object x : (List<?>) sp) {
                if (!(x instanceof Rec)) continue;
                for (Rec d : details(o)) if (d.s("orderdetailid").equals(((Rec) x).s("order_detail_id"))) d.put("user_id", ((Rec) x).s("user_id"));
            }
        }
        return ok("Appointment updated");
    }

    /** The outlet's appointments on the days asked for, of one staff member (user_id "0": all staff). */
    private Object calendar(Form f) {
        LocalDate[] r = range(f);
        boolean all = f.s("user_id").isEmpty() || f.s("user_id").equals("0");
        List<Rec> l = new ArrayList<>();
        for (Rec o : appointments(oid(f))) {
            if (!o.s("status").equals(CANCELLED) && (all || servedBy(o, f.s("user_id"))) && within(start(o), r)) l.add(view(o));
        }
        return l;
    }
}
