/*
 * Describes one app feature by its type, title and order number. Static helpers fill one field at
 * a time from a name and string value, build comparators by order number or title, and test a list
 * for a type.
 */
package com.beldaro.smob.model.shared;

import java.util.Comparator;
import java.util.List;

public class SAppFtr {
    /**
     * The FIELD_ strings are the names load matches, ignoring case.
     */
    public final class Constants {
        public static final String DOM_ROOT_NODE_NAME = "SAppFtr";

        public static final String FIELD_TYPE = "type";
        public static final String FIELD_TITLE = "title";
        public static final String FIELD_ORDER_ID = "orderId";
    }

    public enum Type {
        MAIN,
        CONTACT_ME,
        ABOUT,
        FIND_TOW_TRUCK,
        EXT_LINKS,
        MAKE_SEP_PAYMENT,
        VIEW_CERTS,
        VIEW_ID_CARDS,
        VIEW_SHARED_FILES,
        TXT_MSG_SHORTCUTS,
        F0_FORMS,
        CONTENT_PAGES,
        FND_ON_MAP,
        PN0,
        FACEBOOK_LNCHR,
        PHONE_DIALER_SHORTCUTS,
        EMAIL_COMPOSE_SHORTCUTS,
        WEB_FEED,
        SEHC_F0_FORM_LNK,
        CALC0,
        CALC1,
        CALC2,
        CALC3;
    }

    private Type type;
    private String title;
    /**
     * Defaults to 0, so a feature whose order id is never loaded still sorts, ahead of positive
     * numbers.
     */
    private Integer orderId = 0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Unknown names are ignored, and a null or empty order id keeps the current value. A
     * non-numeric order id throws NumberFormatException, and the type must be an exact constant
     * name such as FIND_TOW_TRUCK or valueOf throws.
     */
    public static void load(SAppFtr obj, String methodName, String strVal) {
        if(methodName.equalsIgnoreCase(Constants.FIELD_ORDER_ID)) {
            if(strVal != null && strVal.length() > 0) {
                obj.setOrderId(Integer.parseInt(strVal));
            }
        } else if(methodName.equalsIgnoreCase(Constants.FIELD_TITLE)) {
            obj.setTitle(strVal);
        } else if(methodName.equalsIgnoreCase(Constants.FIELD_TYPE)) {
            obj.setType(Type.valueOf(strVal));
        }
    }

    public static Comparator<SAppFtr> newOrderIdComparatorInstance() {
        return new Comparator<SAppFtr>() {
            @Override
            public int compare(SAppFtr o1, SAppFtr o2) {
                return o1.getOrderId().compareTo(o2.getOrderId());
            }
        };
    }

    /**
     * Compares titles ignoring case, so about and About tie; titles must be non-null.
     */
    public static Comparator<SAppFtr> newTitleComparatorInstance() {
        return new Comparator<SAppFtr>() {
            @Override
            public int compare(SAppFtr o1, SAppFtr o2) {
                return o1.getTitle().compareToIgnoreCase(o2.getTitle());
            }
        };
    }

    /**
     * Returns true on the first feature of that type. Features with a null type never match, and
     * the type argument must be non-null.
     */
    public static boolean contains(List<SAppFtr> ftrs, SAppFtr.Type type) {
        for (SAppFtr ftr: ftrs) {
            if(type.equals(ftr.getType())) {
                return true;
            }
        }

        return false;
    }
}
