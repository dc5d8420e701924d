/*
 * Builds the next order number, numeric token and display token for the current waiter and returns
 * them as a JSON object with keys token, orderno and display_token. generateToken hands over to
 * generateNewToken whenever the current year is after 2019; otherwise it runs the older logic.
 * Both methods collect candidate last numbers from up to three sources: the saved values returned
 * by M.getToken and M.getDisplayToken, the last local order in DBOrder, and, when M.getType is
 * "3", the last offline order. They take the largest number and add one, and the display token
 * wraps back to 1 after 99. checkSysTime separately tests a date string, or the date of the last
 * order, against today.
 */
package com.brileno.royalpossquare.helper;

import android.content.Context;
import android.util.Log;

import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.model.LocalOrderPojo;
import com.brileno.royalpossquare.model.M;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GenerateToken {
    /**
     * Log tag used for the debug lines that print each generated token.
     */
    String TAG = "GenerateToken";
    /**
     * Hold the most recently generated numbers. Both start at 1 and are overwritten on every call.
     * The String locals with the same names inside the methods shadow them, which is why the
     * numeric values are reached through this.
     */
    long token = 1, display_token = 1;

    /**
     * Runs the older numbering logic. It returns null only when building the result JSON fails.
     */
    public JSONObject generateToken(Context context) {
        String order_no = null, token = null, display_token = null;
        long lastToken = 0, lastDisplayToken = 0, pDTToken = 0;
        Date today = new Date();
        // A day string in yyyy-MM-dd form; comparing other dates formatted the same way against it
        // tells whether they fall on today.
        String sysDate = new SimpleDateFormat("yyyy-MM-dd").format(today);
        String tmpDate = new SimpleDateFormat("yyyy").format(today);

        // For example, in 2024 parseInt("2024") is greater than 2019, so the call goes to
        // generateNewToken. The rest of this method runs only for years up to 2019.
        if (Integer.parseInt(tmpDate) > 2019) {
            return generateNewToken(context);
        }

        DBOrder db = new DBOrder(context);
        LocalOrderPojo lastOrder = db.getLastOrder(M.getWaiterid(context));

        String lastSTokenNo = M.getToken(context), lastDTokenNo = M.getDisplayToken(context);
        String timeStamp = AppConst.getTimestamp(context);
        // Order numbers in this path begin with the timestamp, a "-" and the waiter id.
        String orderPrefix = timeStamp + "-" + M.getWaiterid(context);
        Date swDTdate = null;
        try {
            // The saved display token and its date are kept only when that date is today. If the
            // date fails to parse, swDTdate stays null, but the saved display token itself is
            // still used.
            if (M.getDTDate(context) != null && M.getDTDate(context).trim().length() > 0) {
                swDTdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(M.getDTDate(context));
                if (!new SimpleDateFormat("yyyy-MM-dd").format(swDTdate).equals(sysDate)) {
                    // saved display token is not from today
                    lastDTokenNo = null;
                    swDTdate = null;
                }
            }

        } catch (ParseException e) {

        }

        String offlineToken = null;
        //Offline order token no
        if (M.getType(context).equals("3")) {
            DBOfflineOrder offlineOrder = new DBOfflineOrder(context);
            JSONObject offlineOrderObj = offlineOrder.getLastOrder(M.getWaiterid(context));
            if (offlineOrderObj != null) {
                try {
                    String prefixedToken = offlineOrderObj.getString("last_order_no");
                    if (prefixedToken != null && prefixedToken.trim().length() > 0) {

                        // The numeric part is the text between the first and second "-", with the
                        // first match of the waiter id removed. For example, "T-712" with waiter
                        // id "7" becomes "712" and then "12".
                        if (prefixedToken.contains("-")) {
                            prefixedToken = prefixedToken.split("-")[1];
                        } else {
                            prefixedToken = null;
                        }
                        prefixedToken = prefixedToken.replaceFirst(M.getWaiterid(context), "");
                        if (!prefixedToken.contains("-")) {
                            offlineToken = prefixedToken;
                        }
                    }

                } catch (JSONException e) {

                }

            }
        }

        Date lastOrderTime = null;
        //Last order token no
        if (lastOrder != null) {
            try {
                // lastOrder.getOrder is JSON text, and its order_no is reduced to a number in the
                // same way as the offline number above.
                JSONObject lastObject = new JSONObject(lastOrder.getOrder());

                if (lastObject.getString("order_no").contains("-")) {
                    order_no = lastObject.getString("order_no").split("-")[1];
                } else {
                    order_no = null;
                }
                order_no = order_no.replaceFirst(M.getWaiterid(context), "");
                if (order_no.contains("-")) {
                    order_no = null;
                }

                // The last order's display token is reused only if that order was placed today.
                // Otherwise lastOrderTime is set to null, which later lets the saved display token
                // be chosen instead.
                lastOrderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastOrder.getTime());
                if (new SimpleDateFormat("yyyy-MM-dd").format(lastOrderTime).equals(sysDate)) {
                    if (lastObject.has("display_token")) {
                        display_token = lastObject.getString("display_token");
                        display_token = display_token.replaceFirst(M.getWaiterid(context), "");
                        // After the waiter id is removed, the display token must parse to a
                        // positive number, or it is discarded.
                        if (display_token == null || display_token.trim().length() <= 0
                                || Long.parseLong(display_token) <= 0) {
                            display_token = null;
                        }
                    }
                } else {
                    lastOrderTime = null;
                }

            } catch (JSONException e) {
                // If a JSONException occurs, the values already extracted before the failing key
                // are kept.
                e.printStackTrace();
            } catch (ParseException e) {

            }
        }


        //Last token no
        if (lastSTokenNo != null && lastSTokenNo.trim().length() > 0) {
            // The saved token is reduced to its number the same way as the order numbers.
            if (lastSTokenNo.contains("-")) {
                lastSTokenNo = lastSTokenNo.split("-")[1];
            } else {
                lastSTokenNo = null;
            }
            lastSTokenNo = lastSTokenNo.replaceFirst(M.getWaiterid(context), "");
            if (lastSTokenNo.contains("-")) {
                lastSTokenNo = null;
            }
        }


        //Last display token no
        if (lastDTokenNo != null && lastDTokenNo.trim().length() > 0) {
            // The saved display token carries the waiter id in front. It is kept only if what
            // remains is greater than zero.
            lastDTokenNo = lastDTokenNo.replaceFirst(M.getWaiterid(context), "");
            if (!(Double.parseDouble(lastDTokenNo) > 0)) {
                lastDTokenNo = null;
            }
        }


        // If none of the three sources gives a number, both counters restart at 1 in the else
        // branch.
        if (offlineToken != null || order_no != null || lastSTokenNo != null) {
            if (offlineToken != null && offlineToken.trim().length() > 0) {
                lastToken = Long.parseLong(offlineToken);
            }
            if (order_no != null && order_no.trim().length() > 0) {
                // The next token is one more than the largest of the three. For example, offline
                // 12, last order 15 and saved 14 give lastToken 15 and token 16.
                if (Long.parseLong(order_no) > lastToken)
                    lastToken = Long.parseLong(order_no);
            }
            if (lastSTokenNo != null && lastSTokenNo.trim().length() > 0) {
                if (Long.parseLong(lastSTokenNo) > lastToken)
                    lastToken = Long.parseLong(lastSTokenNo);
            }

            this.token = lastToken + 1;


            //Last order display token
            if (display_token != null && display_token.trim().length() > 0) {
                // The last order's display token is used when there is no saved display date for
                // today, or when that order is not earlier than the saved display date.
                if (swDTdate == null) {
                    pDTToken = Long.parseLong(display_token);
                } else if (swDTdate != null && !(lastOrderTime.before(swDTdate))) {
                    pDTToken = Long.parseLong(display_token);
                }
            }

            //Saved display token
            if (lastDTokenNo != null && lastDTokenNo.trim().length() > 0) {
                // The saved display token runs second, so it replaces the order's value when its
                // date is not before the last order, including the case of equal times. It also
                // wins when there was no order today.
                if (lastOrderTime != null && swDTdate != null && !(swDTdate.before(lastOrderTime))) {
                    pDTToken = Long.parseLong(lastDTokenNo);
                } else if (lastOrderTime == null) {
                    pDTToken = Long.parseLong(lastDTokenNo);
                }
            }


            //Display token restarts after 99
            if (pDTToken < 99) {
                lastDisplayToken = pDTToken;
                this.display_token = lastDisplayToken + 1;
            } else {
                this.display_token = 1;
            }
        } else {
            this.token = 1;
            this.display_token = 1;
        }


        // Order number is the prefix plus the token, and the token is the waiter id plus the
        // number. Display tokens below 10 get a leading zero; for example, waiter id "7" with
        // display token 5 gives "705".
        order_no = orderPrefix + this.token;
        token = M.getWaiterid(context) + this.token;
        display_token = M.getWaiterid(context) + this.display_token;
        if (this.display_token < 10) {
            display_token = M.getWaiterid(context) + "0" + this.display_token;
        }
        Log.d(TAG, this.token + " " + order_no + " " + token + " DT:" + this.display_token + "-" + display_token);

        // If any put fails, null is returned instead of a partial object.
        JSONObject tokenJSON = new JSONObject();
        try {
            tokenJSON.put("token", token);
            tokenJSON.put("orderno", order_no);
            tokenJSON.put("display_token", display_token);
        } catch (JSONException e) {
            e.printStackTrace();
            tokenJSON = null;
        }
        return tokenJSON;
    }


    /**
     * Uses the same steps as generateToken, but first discards any source from an earlier year and
     * builds order numbers with orderPrefix2. Numbers that begin with the timestamp-based
     * orderPrefix are ignored as sources.
     */
    public JSONObject generateNewToken(Context context) {
        String order_no = null, token = null, display_token = null;
        long lastToken = 0, lastDisplayToken = 0, pDTToken = 0;

        String tmpOrderNo = null, lastTokenYear = null;
        String timeStamp = AppConst.getTimestamp(context);
        String orderPrefix = timeStamp + "-" + M.getWaiterid(context);
        Date today = new Date();
        String sysDate = new SimpleDateFormat("yyyy-MM-dd").format(today);
        String tmpDate = new SimpleDateFormat("yyyy").format(today);

        DBOrder db = new DBOrder(context);
        LocalOrderPojo lastOrder = db.getLastOrder(M.getWaiterid(context));

        String lastSTokenNo = M.getToken(context), lastDTokenNo = M.getDisplayToken(context);

        // Builds the prefix from yyMMdd, the restaurant id, the waiter id, a "-" and the waiter id
        // again, so the number between the first and second "-" is the waiter id followed by the
        // token.
        String orderPrefix2 = new SimpleDateFormat("yyMMdd").format(new Date()) + M.getRestID(context) + M.getWaiterid(context) + "-" + M.getWaiterid(context);


        Date swDTdate = null;
        try {
            if (M.getDTDate(context) != null && M.getDTDate(context).trim().length() > 0) {
                swDTdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(M.getDTDate(context));
                if (!new SimpleDateFormat("yyyy-MM-dd").format(swDTdate).equals(sysDate)) {
                    // saved display token is not from today
                    lastDTokenNo = null;
                    swDTdate = null;
                }
            }

        } catch (ParseException e) {

        }


        String offlineToken = null;
        //Offline order token no
        if (M.getType(context).equals("3")) {
            DBOfflineOrder offlineOrder = new DBOfflineOrder(context);
            JSONObject offlineOrderObj = offlineOrder.getLastOrder(M.getWaiterid(context));
            if (offlineOrderObj != null) {
                try {
                    String prefixedToken = offlineOrderObj.getString("last_order_no");
                    // The offline order is skipped when its number starts with orderPrefix, or
                    // when its last_order_time falls in a different year from today.
                    if (prefixedToken.startsWith(orderPrefix)) {
                        offlineToken = null;
                    } else {
                        Date offlineTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(offlineOrderObj.getString("last_order_time"));
                        String tmpOfflineDate = new SimpleDateFormat("yyyy").format(offlineTime);
                        if (tmpDate.equals(tmpOfflineDate)) {
                            if (prefixedToken != null && prefixedToken.trim().length() > 0) {

                                if (prefixedToken.contains("-")) {
                                    prefixedToken = prefixedToken.split("-")[1];
                                } else {
                                    prefixedToken = null;
                                }
                                prefixedToken = prefixedToken.replaceFirst(M.getWaiterid(context), "");
                                if (!prefixedToken.contains("-")) {
                                    offlineToken = prefixedToken;
                                }
                            }
                        }
                    }
                } catch (JSONException | ParseException e) {

                }

            }
        }

        Date lastOrderTime = null;
        //Last order token no
        if (lastOrder != null) {
            try {
                JSONObject lastObject = new JSONObject(lastOrder.getOrder());
                tmpOrderNo = lastObject.getString("order_no");
                // The last local order is filtered the same way: it is ignored when it uses
                // orderPrefix, and its number and time are dropped when it is from another year.
                if (tmpOrderNo.startsWith(orderPrefix)) {
                    order_no = null;
                } else {
                    if (lastObject.getString("order_no").contains("-")) {
                        order_no = lastObject.getString("order_no").split("-")[1];
                    } else {
                        order_no = null;
                    }
                    order_no = order_no.replaceFirst(M.getWaiterid(context), "");
                    if (order_no.contains("-")) {
                        order_no = null;
                    }


                    lastOrderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastOrder.getTime());
                    String tmpdate = new SimpleDateFormat("yyyy").format(lastOrderTime);
                    // The year is checked first and the day second. An order from earlier this
                    // year keeps its number but not its display token.
                    if (tmpDate.equals(tmpdate)) {
                        if (new SimpleDateFormat("yyyy-MM-dd").format(lastOrderTime).equals(sysDate)) {
                            if (lastObject.has("display_token")) {
                                display_token = lastObject.getString("display_token");
                                display_token = display_token.replaceFirst(M.getWaiterid(context), "");
                                if (display_token == null || display_token.trim().length() <= 0
                                        || Long.parseLong(display_token) <= 0) {
                                    display_token = null;
                                }
                            }
                        } else {
                            lastOrderTime = null;
                        }
                    } else {
                        // last order is from an earlier year
                        order_no = null;
                        lastOrderTime = null;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {

            }
        }


        //Last token no
        if (lastSTokenNo != null && lastSTokenNo.trim().length() > 0) {
            // A saved token in the orderPrefix form is discarded together with the saved display
            // token.
            if (lastSTokenNo.startsWith(orderPrefix)) {
                lastSTokenNo = null;
                lastDTokenNo = null;
            } else {
                String[] arrT = lastSTokenNo.split("-");
                // The first two characters of the saved token are compared with the current
                // two-digit year. For example, in 2024 "24" must match the start of the saved
                // token.
                lastTokenYear = arrT[0].substring(0, 2);
                if (tmpDate.substring(2).equals(lastTokenYear)) {
                    if (lastSTokenNo.contains("-")) {
                        lastSTokenNo = lastSTokenNo.split("-")[1];
                    } else {
                        lastSTokenNo = null;
                    }
                    lastSTokenNo = lastSTokenNo.replaceFirst(M.getWaiterid(context), "");
                    if (lastSTokenNo.contains("-")) {
                        lastSTokenNo = null;
                    }
                } else {
                    // saved token is from an earlier year
                    lastSTokenNo = null;
                    // A saved token from another year also discards the last order's number, so
                    // only the offline token can still carry the count forward.
                    order_no = null;
                }
            }
        }


        //Last display token no
        if (lastDTokenNo != null && lastDTokenNo.trim().length() > 0) {
            lastDTokenNo = lastDTokenNo.replaceFirst(M.getWaiterid(context), "");
            if (!(Double.parseDouble(lastDTokenNo) > 0)) {
                lastDTokenNo = null;
            }
        }


        if (offlineToken != null || order_no != null || lastSTokenNo != null) {
            if (offlineToken != null && offlineToken.trim().length() > 0) {
                lastToken = Long.parseLong(offlineToken);
            }
            if (order_no != null && order_no.trim().length() > 0) {
                if (Long.parseLong(order_no) > lastToken)
                    lastToken = Long.parseLong(order_no);
            }
            if (lastSTokenNo != null && lastSTokenNo.trim().length() > 0) {
                if (Long.parseLong(lastSTokenNo) > lastToken)
                    lastToken = Long.parseLong(lastSTokenNo);
            }

            this.token = lastToken + 1;


            //Last order display token
            if (display_token != null && display_token.trim().length() > 0) {
                if (swDTdate == null) {
                    pDTToken = Long.parseLong(display_token);
                } else if (swDTdate != null && !(lastOrderTime.before(swDTdate))) {
                    pDTToken = Long.parseLong(display_token);
                }
            }

            //Saved display token
            if (lastDTokenNo != null && lastDTokenNo.trim().length() > 0) {
                if (lastOrderTime != null && swDTdate != null && !(swDTdate.before(lastOrderTime))) {
                    pDTToken = Long.parseLong(lastDTokenNo);
                } else if (lastOrderTime == null) {
                    pDTToken = Long.parseLong(lastDTokenNo);
                }
            }


            //Display token restarts after 99
            if (pDTToken < 99) {
                lastDisplayToken = pDTToken;
                this.display_token = lastDisplayToken + 1;
            } else {
                this.display_token = 1;
            }
        } else {
            this.token = 1;
            this.display_token = 1;
        }


        // Unlike generateToken, the order number here uses orderPrefix2.
        order_no = orderPrefix2 + this.token;
        token = M.getWaiterid(context) + this.token;
        display_token = M.getWaiterid(context) + this.display_token;
        if (this.display_token < 10) {
            display_token = M.getWaiterid(context) + "0" + this.display_token;
        }
        Log.d(TAG, "==New token==");
        Log.d(TAG, this.token + " " + order_no + " " + token + " DT:" + this.display_token + "-" + display_token);

        JSONObject tokenJSON = new JSONObject();
        try {
            tokenJSON.put("token", token);
            tokenJSON.put("orderno", order_no);
            tokenJSON.put("display_token", display_token);
        } catch (JSONException e) {
            e.printStackTrace();
            tokenJSON = null;
        }
        return tokenJSON;
    }

    /**
     * When sysTime is given, the result is true only if it parses to today's date. Without
     * sysTime, the result is false only when the last order's date is later than today. It stays
     * true when there is no order or when parsing fails.
     */
    public boolean checkSysTime(String sysTime, Context context) {
        Date today = null;
        boolean checkTime = true;
        try {
            // Formatting today and parsing it back drops the time of day, so equals compares
            // calendar days only.
            today = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            if (sysTime != null) {
                Date sysDT = new SimpleDateFormat("yyyy-MM-dd").parse(sysTime);
                if (today.equals(sysDT))
                    checkTime = true;
                else
                    checkTime = false;
            } else {
                DBOrder dbOrder = new DBOrder(context);
                LocalOrderPojo lastOrder = dbOrder.getLast();
                if (lastOrder != null) {
                    Date lastOrderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastOrder.getTime());
                    Date orderDate = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(lastOrderTime));
                    if (orderDate != null) {
                        // A last order dated after today, as with a device clock set earlier than
                        // that order, makes the check fail.
                        if (today.equals(orderDate) || today.after(orderDate))
                            checkTime = true;
                        else
                            checkTime = false;
                    }
                }
            }

        } catch (ParseException e) {

        }
        return checkTime;
    }
}
