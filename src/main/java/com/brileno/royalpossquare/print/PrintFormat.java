/*
 * Turns receipt text into fixed-width plain-text rows, padding, truncating and wrapping columns so
 * they line up in a monospaced layout. Every method reads M.getPapersize(context): when it equals
 * normalsize the 40-column layout is used, and any other value selects a narrower layout. All
 * alignment goes through setLength, which pads with spaces built by repeat or truncates. The
 * multi-column helpers use an end-of-row newline while building and strip the last one, so a
 * result never ends in a newline. setFormat separately renders numeric strings with a configured
 * number of decimals.
 */
package com.brileno.royalpossquare.print;

import android.content.Context;

import com.brileno.royalpossquare.model.M;

import java.util.Locale;

public class PrintFormat {
    String TAG = "PrintFormat";
   public static int sunmi_font = 24;
    /**
     * Row width for the wide layout, and also the paper-size value that selects that layout.
     */
    public static int normalsize = 40;
    /**
     * Row width that padLine2 and divider use whenever the paper size is not normalsize.
     */
    public static   int smallsize =30;
    /**
     * Passed to every M lookup, so each call reads the current paper size and decimal setting.
     */
    Context context;

    public PrintFormat(Context context) {
        this.context = context;
    }

    // Lays out up to four columns, wrapping each column onto extra lines when it is too long
    public String padLine1(String col1,String col2,String col3,String col4) {
        String line1 = col1.replaceAll("\\s+$", "");//Remove spaces at the end of the line
        // The leading space separates the second column from the first, so in the wide layout only
        // three characters of col2 fit its four-character slot.
        String line2 = " " + col2;
        String line3 = col3;
        String line4 = col4;
        // Wide widths sum to 18+4+9+9 = 40. The narrow branch sets 16+5+0+9 = 30 and drops the
        // third column.
        int LINE_1 = 18, LINE_2 = 4, LINE_3 = 9, LINE_4 = 9;
        Boolean name_only = false, s2_only = true;
        if (M.getPapersize(context) != normalsize) {
            LINE_1 = 16;
            LINE_2 = 5;
            name_only = true;
            LINE_3 = 0;
        }
        int count =line1.length()/LINE_1;
        int count1 =line2.length()/LINE_2;
        int count3 =line4.length()/LINE_4;
        int count2;
        // The narrow layout skips this division because LINE_3 is 0 there and integer division by
        // zero would throw ArithmeticException.
        if (!name_only) {
            count2 = line3.length()/LINE_3;
        } else {
            if (LINE_3 > line3.length()) {
                s2_only = false;
            }
            count2 = 0;
        }
        // count becomes the highest chunk index over the printed columns, which is the number of
        // extra rows the wrapping loop needs.
        if (count1 > count) {
            count = count1;
        }
        if (!name_only) {

            if (count2 > count) {
                count = count2;
            }
        }
        if (count3 > count) {
            count = count3;
        }
        // When every printed column fits its slot, the result is one row with the first two
        // columns left-aligned and the numeric ones right-aligned.
        if (line1.length() <= LINE_1
                && line2.length() <= LINE_2
                && line4.length() <= LINE_4
                && (name_only || line3.length() <= LINE_3)
                && s2_only) {
            line1 = setLength(line1, LINE_1, "left") + setLength(line2, LINE_2, "left");
            if (!name_only)
                line1 += setLength(line3, LINE_3, "right");
            line1 += setLength(line4, LINE_4, "right");
        }
        else
        {
            String line = "";
            // Each pass takes the i-th slice of every column. For example, a 20-character col1 in
            // the wide layout gives count 20/18 = 1: row 0 holds characters 0 to 17 and row 1
            // holds 18 and 19 padded to 18.
            for(int i =0;i<=count;i++)
            {
                int end = (i*LINE_1)+LINE_1;
                if(end>line1.length())
                    end =line1.length();
                // A column that ran out of text before this row is filled with spaces so the
                // columns to its right stay aligned.
                if((i*LINE_1)>line1.length())
                    line +=repeat(" ",LINE_1);
                else
                    line += setLength(line1.substring(i*LINE_1,end),LINE_1,"left");

                end = (i*LINE_2)+LINE_2;
                if(end>line2.length())
                    end =line2.length();

                if((i*LINE_2)>line2.length())
                    line +=repeat(" ",LINE_2);
                else
                    line +=setLength(line2.substring(i*LINE_2,end),LINE_2,"left");

                if (!name_only)
                {
                    end = (i*LINE_3)+LINE_3;
                    if(end>line3.length())
                        end = line3.length();
                    if((i*LINE_3)>line3.length())
                        line +=repeat(" ",LINE_3);
                    else
                        line +=setLength(line3.substring(i*LINE_3,end),LINE_3,"right");
                }
                end = (i*LINE_4)+LINE_4;
                if(end>line4.length())
                    end = line4.length();
                if((i*LINE_4)>line4.length())
                    line +=repeat(" ",LINE_4);
                else
                line += setLength(line4.substring(i*LINE_4,end),LINE_4,"right");
                line +="\n";
            }
            if(line.endsWith("\n")){line = line.substring(0,line.length()-1);}
            line1 = line;
        }
        if(line1.endsWith("\n")){line1 = line1.substring(0,line1.length()-1);}
        return line1;
    }

    public String padLine2(String col1, String col2) {
        if (col1 == null) col1 = "";
        if (col2 == null) col2 = "";
        String line = "";
        int str2Len = 0;
        if (col1 != null) {
            str2Len = col1.length();
        }
        if (col2 != null) {
            str2Len += col2.length();
        }
        // Wide layout: the two texts share one 40-character row when their combined length allows
        // it. Otherwise col1 is wrapped or moved to its own line above col2.
        if (M.getPapersize(context) == normalsize) {
            if (str2Len <= normalsize) {
                if(col1.length()!=0&& col2.length()!=0)
                    line =  col1 +  setLength(col2, (normalsize - col1.length()), "right");
                else
                    line = col1 + col2;
            } else if (col1.length() > normalsize) {
                // (length-1)/width counts whole rows without an extra empty one. An 80-character
                // col1 gives 79/40 = 1, so there are exactly two centered rows.
                int count = (col1.length()-1)/normalsize;
                for(int i =0;i<=count;i++)
                {
                    int end = (i*normalsize)+normalsize;
                    if(end>col1.length()){end=col1.length();}
                    line +=setLength(col1.substring(i*normalsize,end),normalsize,"center")+"\n";
                }
                line += col2;
            } else {
                line = col1 + "\n" + col2;
            }
        }
        else
        {
            // The narrow test is strict. A pair totalling exactly 30 falls to the last branch,
            // where col2 gains a leading space so the two texts do not touch.
            if (str2Len < smallsize) {
                if(col1.length()!=0&& col2.length()!=0)
                    line =  col1 +  setLength(col2, (smallsize - col1.length()), "right");
                else
                    line = col1 + col2;
             }else if (col1.length() > smallsize && col2.length()==0) {
                int count = (col1.length()-1)/smallsize;
                for(int i =0;i<=count;i++)
                {
                    int end = (i*smallsize)+smallsize;
                    if(end>col1.length()){end=col1.length();}
                    line +=setLength(col1.substring(i*smallsize,end),smallsize,"center")+"\n";
                }
            }
                else
            {
                String col3="",col4="";
                if(str2Len==smallsize)
                    col2 = setLength(col2, (col2.length()+1), "right");
                // length is the room left for col1 beside col2. When col1 is longer, it is wrapped
                // into centered chunks of that width, with col2 after the first chunk and spaces
                // of col2's width after later chunks.
                int length = smallsize-col2.length();
                if(length<=0)
                    line = col1.length()==0 ? col2 : col1 + "\n" + col2;
                else if(length>col1.length())
                    line = col1 + setLength(col2, (smallsize - col1.length()), "right");
                else
                {
                    int count = col1.length()/length;
                    // For example, a 28-character col1 with "12.50": length = 25 and count = 28/25
                    // = 1. Row 0 is characters 0 to 24 plus "12.50", and row 1 is the last 3
                    // characters centered in 25, then 5 spaces.
                    for(int i =0;i<=count;i++) {
                        int end = (i * length) + length;
                        if (end > col1.length()) {
                            end = col1.length();
                        }
                        if (i == 0) {
                            col4+=setLength(col1.substring(i * length, end), length, "center") + col2 + "\n";
                        }
                        else {
                            col3+= setLength(col1.substring(i * length, end), length, "center") + repeat(" ", col2.length()) + "\n";
                        }
                    }
                    line = col4+col3;
                }
            }
        }
            if(line.endsWith("\n")){line = line.substring(0,line.length()-1);}
        return line;
    }

    public String padLine3(String col1, String col2) {
        if (M.getPapersize(context) == normalsize) {
            // Wide layout always gives col2 a 15-character right-aligned slot. setLength cuts a
            // longer col2 down to its first 15 characters.
            return col1 + setLength(col2,15,"right");
        }
        else
        {
            // On narrow paper, a pair longer than 14 characters is handed to padLine2's full-width
            // layout. A shorter pair gets an 8-character slot for col2.
            if (col1.length() + col2.length() > 14) {
                return padLine2(col1,col2);
            }
            else
            {
                return col1 + setLength(col2,8,"right");
            }
        }
    }
    public String alignLeft(String col) {
        // The paper-size value itself is the wrap width here, so with any size other than 40 the
        // rows are that many characters wide, not smallsize.
        int len = M.getPapersize(context);
        String line ="";
        if(col.contains("\n"))
        {
            // trim removes leading and trailing blank lines and spaces before the split, so inner
            // empty lines survive as full-width rows of spaces.
            col = col.trim();
            String[] data = col.split("\n");
            for(int k =0;k<data.length;k++) {
                int count = 0;
                col = "";
                String data1 =data[k];
                String newcol = "";
                if(data1.length()<=len)
                {
                    newcol = data1;
                    newcol = setLength(newcol, len, "left");
                    newcol +="\n";
                }
                else {
                    // The first chunk collects in newcol and the rest in col. Joining them and
                    // stripping one newline, then adding one back, gives each source line exactly
                    // one newline.
                    count = (data1.length() - 1) / len;
                    for (int i = 0; i <= count; i++) {
                        int end = (i * len) + len;
                        if (end > data1.length()) {
                            end = data1.length();
                        }
                        if (i == 0) {
                            newcol += data1.substring(i * len, end) ;
                            newcol = setLength(newcol, len, "left");
                            newcol +="\n";
                        } else {
                            col += setLength(data1.substring(i * len, end), len, "left");
                            col+="\n";
                        }
                    }
                }
                col = newcol +col;
                if (col.endsWith("\n")) {
                    col = col.substring(0, col.length() - 1);
                }
                line+=col+"\n";
            }
        }
        else
        {
            // An empty col gives (0-1)/len = 0 because integer division truncates toward zero, so
            // the result is one row of len spaces.
            int count = (col.length()-1)/len;
            for(int i =0;i<=count;i++)
            {
                int end = (i*len)+len;
                if(end>col.length()){end=col.length();}
                if(i==0)
                    line+=setLength(col.substring(i*len,end),len,"left")+"\n";
                else
                    line+=setLength(col.substring(i*len,end),len,"left")+"\n";
            }
        }
        if(line.endsWith("\n")){
            line = line.substring(0,line.length()-1);
        }
        return line;
    }

    /// to set the length of the word
    public String setLength(String col, int len, String dir) {
        /// get the no of space to add for padding
        int n = len - col.length();
        // n is the shortfall. A negative len makes the else branch throw
        // StringIndexOutOfBoundsException, so callers must pass len >= 0.
        if (n > 0) {
            // to center the text
            if (dir.equals("center")) {
                // The odd space goes on the right. For example, "ab" centered in 7 gets 2 spaces
                // before and 3 after.
                int nl = n / 2;
                String lp = repeat(" ", nl);
                String rp = repeat(" ", (n - nl));
                col = lp + col + rp;
            }
            /// to right align, spaces are added on the left
            else if (dir.equals("right")) {
                String sp = repeat(" ", n);
                col = sp + col;
            }
            /// otherwise left align, spaces are added on the right
            else {
                String sp = repeat(" ", n);
                col = col + sp;
            }
        } else {
            // Text that is too long keeps its first len characters whatever the direction, so
            // right-aligned values lose their trailing digits.
            col = col.substring(0, len);
        }
        return col;
    }

    public String divider(){
        String s = "";
        if (M.getPapersize(context) != normalsize) {
             s = (repeat("-", smallsize));
        }
        else
        {
            s = (repeat("-", M.getPapersize(context)));
        }
        return s;
    }

    /// repeat a particular word the given number of times
    protected  String repeat(String val, int n) {
        // The array starts as n NUL characters, and each one is replaced by val. n = 0 yields "",
        // and a negative n throws NegativeArraySizeException.
        return new String(new char[n]).replace("\0", val);
    }

    public String setFormat(String val) {
        if (val != null && val.trim().length() > 0) {
            try {
                // Locale.ENGLISH keeps '.' as the decimal separator. With 2 decimals, "12.5"
                // becomes "12.50". Text that does not parse is returned unchanged, and null or
                // blank input becomes "".
                val = String.format(Locale.ENGLISH, "%." + M.getDecimalVal(context) + "f", Double.parseDouble(val));
            } catch (NumberFormatException e) {
            }
        } else {
            val = "";
        }
        return val;
    }

}
