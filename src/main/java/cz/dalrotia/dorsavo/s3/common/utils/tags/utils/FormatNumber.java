/*
 * Prints a numeric string through NumberFormat using a pattern chosen from three sources in
 * priority order: maxFraction, an explicit pattern, or the system default. Unparsable input is
 * formatted as zero, while a null value prints nothing.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;
import cz.dalrotia.dorsavo.s3.support.utils.formats.NumberFormat;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class FormatNumber extends BaseBodyTag {

    private String value;

    private String pattern;

    /**
     * Negative values count as unset; zero or more overrides any explicit pattern.
     */
    private Integer maxFraction;

    public int doStartTag() throws JspException {

        String pattern1 = this.pattern;
        try {

            if ((maxFraction != null && maxFraction >= 0) || (pattern != null && !pattern.trim().equals(""))) {
                // The digit count is appended to the system fraction pattern, followed by "f". For
                // example, maxFraction 2 yields that pattern plus "2f".
                if (maxFraction != null && maxFraction >= 0) {
                    pattern1 = PropertiesFactory.getSystem("common.simple.number.format.frac");
                    pattern1 = pattern1 + maxFraction + "f";
                }
            } else {
                // Used only when maxFraction is unset or negative and pattern is null or blank.
                pattern1 = PropertiesFactory.getSystem("common.simple.number.format");
            }
            Double n;
            try {
                // A value that does not parse as a number is formatted as 0.
                n = value != null ? Double.parseDouble(value) : 0D;
            } catch (NumberFormatException nfe) {
                n = 0D;
            }

            // Output is written only for a non-null value and a pattern that
            // NumberFormat.testPattern accepts; otherwise the tag prints nothing.
            if (pattern1 != null && value != null && NumberFormat.testPattern(pattern1)) {
                getOut().print(NumberFormat.format(pattern1, n, PropertiesFactory.getSystem("common.simple.number.exception")));
            }

        } catch (IOException e) {
            // Write failures are printed and swallowed.
            e.printStackTrace();
        }

        return EVAL_BODY_BUFFERED;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public Integer getMaxFraction() {
        return maxFraction;
    }

    public void setMaxFraction(Integer maxFraction) {
        this.maxFraction = maxFraction;
    }

}
