/*
 * Holds one decoded address-book response. Gson fills each of the 24 list fields from the JSON key
 * of the same letter, and every element is one of 24 empty subclasses of the nested Bean, so each
 * entry carries only uid, sid and name. A caller reads one letter's people through that letter's
 * getter and can handle any element as a Bean. Nothing here sorts, merges or checks the lists.
 * There are no setters, so fields change only through decoding or through the returned lists.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The address book grouped by the first letter of the pinyin of each name: key "a" .. "z" (no "u", "v")
 * holds the people under that letter.
 */
public class AddressListData {

    /**
     * A letter whose key is missing from the JSON, or is null, leaves its field null rather than
     * holding an empty list. Callers must therefore check each getter result for null before
     * iterating. An explicit empty array gives an empty list.
     */
    @SerializedName(value = "a")
    private List<ABean> a;

    @SerializedName(value = "b")
    private List<BBean> b;

    @SerializedName(value = "c")
    private List<CBean> c;

    @SerializedName(value = "d")
    private List<DBean> d;

    @SerializedName(value = "e")
    private List<EBean> e;

    @SerializedName(value = "f")
    private List<FBean> f;

    @SerializedName(value = "g")
    private List<GBean> g;

    @SerializedName(value = "h")
    private List<HBean> h;

    @SerializedName(value = "i")
    private List<IBean> i;

    @SerializedName(value = "j")
    private List<JBean> j;

    @SerializedName(value = "k")
    private List<KBean> k;

    @SerializedName(value = "l")
    private List<LBean> l;

    @SerializedName(value = "m")
    private List<MBean> m;

    @SerializedName(value = "n")
    private List<NBean> n;

    @SerializedName(value = "o")
    private List<OBean> o;

    @SerializedName(value = "p")
    private List<PBean> p;

    @SerializedName(value = "q")
    private List<QBean> q;

    @SerializedName(value = "r")
    private List<RBean> r;

    @SerializedName(value = "s")
    private List<SBean> s;

    @SerializedName(value = "t")
    private List<TBean> t;

    /**
     * The letter after t is w, so a "u" or "v" key in the response has no field and Gson skips it.
     */
    @SerializedName(value = "w")
    private List<WBean> w;

    @SerializedName(value = "x")
    private List<XBean> x;

    @SerializedName(value = "y")
    private List<YBean> y;

    @SerializedName(value = "z")
    private List<ZBean> z;

    /**
     * Returns the field itself, not a copy, so edits to the returned list change this object;
     * every other getter works the same way.
     */
    public List<ABean> getA() {
        return a;
    }

    public List<BBean> getB() {
        return b;
    }

    public List<CBean> getC() {
        return c;
    }

    public List<DBean> getD() {
        return d;
    }

    public List<EBean> getE() {
        return e;
    }

    public List<FBean> getF() {
        return f;
    }

    public List<GBean> getG() {
        return g;
    }

    public List<HBean> getH() {
        return h;
    }

    public List<IBean> getI() {
        return i;
    }

    public List<JBean> getJ() {
        return j;
    }

    public List<KBean> getK() {
        return k;
    }

    public List<LBean> getL() {
        return l;
    }

    public List<MBean> getM() {
        return m;
    }

    public List<NBean> getN() {
        return n;
    }

    public List<OBean> getO() {
        return o;
    }

    public List<PBean> getP() {
        return p;
    }

    public List<QBean> getQ() {
        return q;
    }

    public List<RBean> getR() {
        return r;
    }

    public List<SBean> getS() {
        return s;
    }

    public List<TBean> getT() {
        return t;
    }

    public List<WBean> getW() {
        return w;
    }

    public List<XBean> getX() {
        return x;
    }

    public List<YBean> getY() {
        return y;
    }

    public List<ZBean> getZ() {
        return z;
    }

    /** One person of the address book; each letter's list has its own type, as the screens name them. */
    public static class Bean {

        /**
         * Ids are kept as the text the server sent; nothing here parses or checks them.
         */
        @SerializedName(value = "uid")
        private String uid;

        @SerializedName(value = "sid")
        private String sid;

        /**
         * The letter grouping comes from the JSON key the entry arrived under, not from this name.
         */
        @SerializedName(value = "name")
        private String name;

        public String getUid() {
            return uid;
        }

        public String getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each letter subclass adds no members. Its type only tells Gson which class to build for that
     * letter's list, using the implicit no-arg constructor.
     */
    public static class ABean extends Bean {
    }

    public static class BBean extends Bean {
    }

    public static class CBean extends Bean {
    }

    public static class DBean extends Bean {
    }

    public static class EBean extends Bean {
    }

    public static class FBean extends Bean {
    }

    public static class GBean extends Bean {
    }

    public static class HBean extends Bean {
    }

    public static class IBean extends Bean {
    }

    public static class JBean extends Bean {
    }

    public static class KBean extends Bean {
    }

    public static class LBean extends Bean {
    }

    public static class MBean extends Bean {
    }

    public static class NBean extends Bean {
    }

    public static class OBean extends Bean {
    }

    public static class PBean extends Bean {
    }

    public static class QBean extends Bean {
    }

    public static class RBean extends Bean {
    }

    public static class SBean extends Bean {
    }

    public static class TBean extends Bean {
    }

    public static class WBean extends Bean {
    }

    public static class XBean extends Bean {
    }

    public static class YBean extends Bean {
    }

    public static class ZBean extends Bean {
    }
}
