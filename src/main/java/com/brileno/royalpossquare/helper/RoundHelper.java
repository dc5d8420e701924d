/*
 * Rounds a bill total to the configured cash-rounding interval and rule, then formats it through
 * PrintFormat. The constructor reads the rounding JSON from M once and sets rule_tag and
 * val_interval for this instance. It also sets the static rounding_id and interval_val shared by
 * all instances, so the last construction wins. applyRoundFormat splits the amount at the decimal
 * point and handles only the intervals 1.0, 0.50 and 0.05. Any other interval, or rounding turned
 * off, leaves the amount unrounded. extractRoundJSON pulls a non-zero cash_rounding value out of a
 * JSON string.
 */
package com.brileno.royalpossquare.helper;

import android.content.Context;
import android.util.Log;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrintFormat;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class RoundHelper {
    Context context;
    /**
     * Stays 0 when rounding is off or no value is parsed, and 0 matches none of the intervals
     * handled in applyRoundFormat.
     */
    double val_interval = 0;
    /**
     * Rule codes in applyRoundFormat: 1 is nearest with ties up and 3 is always up. 2 is nearest
     * with ties down, but for the 0.05 interval it acts like 1. 4 is always down.
     */
    int rule_tag = 0;
    String TAG = "RoundHelper";
    public static String rounding_id = "0";
    public static String interval_val="";

    public RoundHelper(Context context) {
        this.context = context;
        boolean isRoundingFormat = M.getRoundFormat(context);
        if (isRoundingFormat) {
            String roundBoundaryJson = M.getRoundBoundary(context);
            if (roundBoundaryJson != null && roundBoundaryJson.trim().length() > 0) {
                // getString throws for an absent key, and the exception leaves any fields set
                // before it. So rounding_id and interval_val change only when rule_tag and
                // val_interval are both present.
                try {
                    JSONObject jsonObject = new JSONObject(roundBoundaryJson);
                    String strRuleTag = jsonObject.getString("rule_tag");
                    String strValInerval = jsonObject.getString("val_interval");
                    if (strRuleTag != null && strRuleTag.trim().length() > 0) {
                        rule_tag = Integer.parseInt(strRuleTag);
                    }
                    if (strValInerval != null && strValInerval.trim().length() > 0) {
                        val_interval = Double.parseDouble(strValInerval);
                    }
                    rounding_id = jsonObject.getString("rounding_id");
                    interval_val=strValInerval;
                } catch (JSONException error) {
                }
            }
        }
    }

    public String applyRoundFormat(double post_total_amount){

        // Forcing a scale of at least 1 puts a "." in the text: 12.0 gives "12.0", and 1.0E10
        // (scale -9) gives "10000000000.0".
        String val_txt=BigDecimal.valueOf(post_total_amount).setScale(Math.max(1, BigDecimal.valueOf(post_total_amount).scale())).toPlainString();
        String left_part_of_period = val_txt.substring(0, val_txt.indexOf("."));
        // Prefixing "0" turns ".37" into 0.37, so for 12.37 left_part_of_period is "12" and
        // right_part_of_period is 0.37.
        double right_part_of_period = Double.parseDouble("0" + val_txt.substring(val_txt.indexOf(".")));

        // Whole amounts, and a decimal setting of "3", skip rounding and go straight to
        // formatting.
        if (right_part_of_period != 0 && !M.getDecimalVal(context).equals("3")) {
            if (val_interval == 1.0) {
                if (rule_tag == 1) {
                    post_total_amount = Math.round(post_total_amount);
                } else if (rule_tag == 3) {
                    post_total_amount = Math.ceil(post_total_amount);
                } else if (rule_tag == 4) {
                    post_total_amount = Math.floor(post_total_amount);
                } else if (rule_tag == 2) {
                    // Ties go down here: 12.5 becomes 12, while rule 1 through Math.round gives
                    // 13.
                    if (right_part_of_period <= 0.5) {
                        post_total_amount = Math.floor(post_total_amount);
                    } else {
                        post_total_amount = Math.ceil(post_total_amount);
                    }

                }

            } else if (val_interval == 0.50) {
                if (rule_tag == 1) {
                    // Nearest half with ties up: 12.20 gives 12, 12.37 gives 12.5, and 12.80 gives
                    // 13.
                    if (right_part_of_period > 0 && right_part_of_period < 0.25) {
                        post_total_amount = Double.parseDouble(left_part_of_period);
                    } else if (right_part_of_period >= 0.25 && right_part_of_period < 0.75) {
                        post_total_amount =Double.parseDouble(left_part_of_period)+0.5;
                    } else {
                        post_total_amount = Double.parseDouble(left_part_of_period)+1;
                    }
                } else if (rule_tag == 2) {
                    // Same as rule 1 but ties go down: 12.25 stays 12 and 12.75 becomes 12.5.
                    if (right_part_of_period > 0 && right_part_of_period <= 0.25) {
                        post_total_amount =Double.parseDouble(left_part_of_period);
                    } else if (right_part_of_period > 0.25 && right_part_of_period <= 0.75) {
                        post_total_amount =Double.parseDouble(left_part_of_period)+0.5;
                    } else {
                        post_total_amount =Double.parseDouble(left_part_of_period)+1;
                    }
                } else if (rule_tag == 3) {
                    // Up to the next half: 12.2 gives 12.5 and 12.6 gives 13.
                    if (right_part_of_period > 0 && right_part_of_period <= 0.50) {
                        post_total_amount =Double.parseDouble(left_part_of_period)+0.5;
                    } else {
                        post_total_amount =Double.parseDouble(left_part_of_period)+1;
                    }

                } else if (rule_tag == 4) {
                    // Down to the previous half: 12.4 gives 12 and 12.6 gives 12.5.
                    if (right_part_of_period > 0 && right_part_of_period < 0.50) {
                        post_total_amount =Double.parseDouble(left_part_of_period);
                    } else {
                        post_total_amount =Double.parseDouble(left_part_of_period)+0.5;
                    }

                }
            }
            //0.05 INTERVAL
            else if (val_interval == 0.05) {
                // Keeps one decimal digit, so "12.37" becomes "12.3".
                String post_total_amount_txt = val_txt.substring(0, val_txt.indexOf(".") + 2);
                Double post_total_amount_double = Double.parseDouble(post_total_amount_txt);
                left_part_of_period = post_total_amount_txt;
                // Replacing that prefix with "0.0" leaves the tail as a number: "12.37" gives
                // 0.07.
                Double post_total_amount_double_right = Double.parseDouble(val_txt.replace(left_part_of_period, "0.0"));
                // A tail of 0, as for one-decimal amounts such as 12.3, or a tail of exactly 0.05
                // needs no change.
                if (post_total_amount_double_right == 0) {
                    post_total_amount = post_total_amount_double;
                } else if (post_total_amount_double_right != 0.05) {
                    if (rule_tag == 1 || rule_tag == 2) {
                        // Nearest 0.05: a tail of 0.02 drops to 12.3, 0.07 gives 12.35, and 0.08
                        // gives 12.4.
                        if (post_total_amount_double_right > 0 && post_total_amount_double_right < 0.025) {
                            post_total_amount = Double.parseDouble(left_part_of_period);
                        } else if (post_total_amount_double_right >= 0.025 && post_total_amount_double_right < 0.075) {
                            post_total_amount = Double.parseDouble(left_part_of_period) + 0.05;
                        } else if (post_total_amount_double_right >= 0.075 && post_total_amount_double_right <= 0.1) {
                            post_total_amount = Double.parseDouble(left_part_of_period) + 0.10;
                        }
                    } else if (rule_tag == 3) {
                        // Up to the next 0.05: 12.32 gives 12.35 and 12.37 gives 12.4.
                        if (post_total_amount_double_right > 0 && post_total_amount_double_right <= 0.05) {
                            post_total_amount = Double.parseDouble(left_part_of_period) + 0.05;
                        } else {
                            post_total_amount = Double.parseDouble(left_part_of_period) + 0.10;
                        }
                    } else if (rule_tag == 4) {
                        // Down to the previous 0.05: 12.32 gives 12.3 and 12.37 gives 12.35.
                        if (post_total_amount_double_right > 0 && post_total_amount_double_right < 0.05) {
                            post_total_amount = Double.parseDouble(left_part_of_period);
                        } else {
                            post_total_amount = Double.parseDouble(left_part_of_period) + 0.05;
                        }

                    }

                }
            }
        }

        PrintFormat printFormat = new PrintFormat(context);
        // The rounded double is joined to an empty string and passed to PrintFormat.setFormat,
        // whose text is returned.
        String format_val = printFormat.setFormat(post_total_amount+"");

        return format_val;
    }

    /**
     * Returns the formatted cash_rounding value, or null in these cases: json is null or empty,
     * the value is blank, it formats to zero (e.g. "0.00"), or the JSON cannot be read.
     */
    public  String extractRoundJSON(String json) {
        try {
            String round_val = null;
            if (json != null && json.length() != 0) {
                JSONObject jsonObject = new JSONObject(json);
                round_val = jsonObject.getString("cash_rounding");

                if (round_val != null && round_val.length() != 0) {
                    PrintFormat printFormat = new PrintFormat(context);
                    round_val = printFormat.setFormat(round_val);
                    if (Double.parseDouble(round_val) == 0) {
                        round_val = null;
                    }
                } else {
                    round_val = null;
                }
            }

            return round_val;
        } catch (JSONException je) {
            Log.d("OtherPrintReceipt", "extract data error:" + je.getMessage());
        }
        return null;
    }
}
