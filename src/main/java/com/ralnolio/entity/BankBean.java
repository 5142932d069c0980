/*
 * Maps a JSON object with code, msg, extras and data keys onto Java fields through Gson's
 * @SerializedName bindings. Under default settings Gson creates each class with its implicit
 * no-argument constructor and writes the private fields directly by reflection, so the getters and
 * setters are not used while parsing. The nested class binds a fixed set of three-digit string
 * keys. A key that is not in that set is dropped when parsing. A listed key the JSON leaves out
 * stays null. No state is shared between instances, and the only order of calls is to build or
 * parse an object before reading it.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson uses before filling fields. An
 * instance built by hand therefore starts with code 0 and every reference field null until a
 * setter or a parse fills it.
 */
public class BankBean {

    /**
     * A primitive int, so when the JSON has no code key, or has code set to null, the field keeps
     * 0. A caller cannot tell that from a sender that actually sent 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the msg key is absent or JSON null. Callers that print or compare it need a null
     * check.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Declared as String, so a JSON number such as 5 under extras is stored as the text "5" and
     * true as "true". A JSON object or array here makes Gson throw JsonSyntaxException, and the
     * whole parse fails.
     */
    @SerializedName("extras")
    private String extras;
    /**
     * Bound to the nested type below. If the data key is absent or null, getData() returns null,
     * so every bank lookup must check it first.
     */
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, including negatives. Nothing here checks the value against codes a sender
     * might use.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    /**
     * Returns the stored object itself, not a copy. Setters called on it therefore change this
     * bean's state too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Passing null detaches the nested object. With default Gson settings, serializing this bean
     * then leaves the data key out instead of writing null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Bank names keyed by their numeric bank code.
     */
    public static class DataBean {

        @SerializedName("102")
        private String $102;
        @SerializedName("103")
        private String $103;
        @SerializedName("104")
        private String $104;
        @SerializedName("105")
        private String $105;
        /**
         * Keys are matched as exact strings. A JSON key written "0201" or "201 " would not reach
         * this field, because no trimming or number parsing happens.
         */
        @SerializedName("201")
        private String $201;
        @SerializedName("202")
        private String $202;
        @SerializedName("203")
        private String $203;
        /**
         * Each field is a String. A JSON number such as 42 under this key is kept as the text
         * "42", while an object or array value throws JsonSyntaxException and aborts the parse.
         */
        @SerializedName("301")
        private String $301;
        @SerializedName("302")
        private String $302;
        @SerializedName("303")
        private String $303;
        @SerializedName("304")
        private String $304;
        @SerializedName("305")
        private String $305;
        @SerializedName("306")
        private String $306;
        @SerializedName("307")
        private String $307;
        @SerializedName("308")
        private String $308;
        @SerializedName("309")
        private String $309;
        @SerializedName("310")
        private String $310;
        /**
         * The declared keys go from 310 to 313. A JSON key with no matching field, such as 311, is
         * skipped without error, so its value is not stored anywhere.
         */
        @SerializedName("313")
        private String $313;
        @SerializedName("314")
        private String $314;
        @SerializedName("315")
        private String $315;
        @SerializedName("316")
        private String $316;
        @SerializedName("317")
        private String $317;
        @SerializedName("318")
        private String $318;
        @SerializedName("319")
        private String $319;
        @SerializedName("320")
        private String $320;
        @SerializedName("401")
        private String $401;
        @SerializedName("402")
        private String $402;
        @SerializedName("403")
        private String $403;
        /**
         * The order of declaration, such as 403 before 413, plays no part in parsing, since Gson
         * binds each value by its key.
         */
        @SerializedName("413")
        private String $413;
        @SerializedName("501")
        private String $501;
        @SerializedName("502")
        private String $502;
        @SerializedName("503")
        private String $503;
        @SerializedName("504")
        private String $504;
        @SerializedName("505")
        private String $505;
        @SerializedName("506")
        private String $506;
        @SerializedName("507")
        private String $507;
        @SerializedName("509")
        private String $509;
        @SerializedName("510")
        private String $510;
        @SerializedName("512")
        private String $512;
        @SerializedName("531")
        private String $531;
        @SerializedName("532")
        private String $532;
        @SerializedName("533")
        private String $533;
        /**
         * A key whose JSON value is null leaves the field null, the same result as the key being
         * absent. A caller reading get$561() cannot tell the two cases apart.
         */
        @SerializedName("561")
        private String $561;
        @SerializedName("563")
        private String $563;
        @SerializedName("564")
        private String $564;
        @SerializedName("565")
        private String $565;
        @SerializedName("591")
        private String $591;
        @SerializedName("593")
        private String $593;
        @SerializedName("594")
        private String $594;
        @SerializedName("595")
        private String $595;
        @SerializedName("596")
        private String $596;
        @SerializedName("597")
        private String $597;
        /**
         * Gson needs only an annotated field to read a new key. The matching getter and setter
         * matter only to code that reads the value through accessors.
         */
        @SerializedName("621")
        private String $621;
        @SerializedName("622")
        private String $622;
        @SerializedName("623")
        private String $623;
        @SerializedName("631")
        private String $631;
        @SerializedName("641")
        private String $641;
        @SerializedName("651")
        private String $651;
        @SerializedName("652")
        private String $652;
        @SerializedName("661")
        private String $661;
        @SerializedName("662")
        private String $662;
        @SerializedName("671")
        private String $671;
        @SerializedName("672")
        private String $672;
        @SerializedName("691")
        private String $691;
        @SerializedName("694")
        private String $694;
        @SerializedName("695")
        private String $695;
        @SerializedName("711")
        private String $711;
        @SerializedName("712")
        private String $712;
        @SerializedName("713")
        private String $713;
        @SerializedName("714")
        private String $714;
        @SerializedName("715")
        private String $715;
        @SerializedName("716")
        private String $716;
        /**
         * Every listed key has its own reference field, so an instance holds all of them even when
         * the JSON carries only a few. The unset ones stay null.
         */
        @SerializedName("732")
        private String $732;
        @SerializedName("741")
        private String $741;
        @SerializedName("742")
        private String $742;
        @SerializedName("751")
        private String $751;
        @SerializedName("752")
        private String $752;
        @SerializedName("761")
        private String $761;
        @SerializedName("771")
        private String $771;
        @SerializedName("775")
        private String $775;
        @SerializedName("776")
        private String $776;
        @SerializedName("781")
        private String $781;
        @SerializedName("782")
        private String $782;
        @SerializedName("785")
        private String $785;
        @SerializedName("787")
        private String $787;
        /**
         * Keys 969 and 989 stand apart from the runs above them but are bound exactly like the
         * rest. How close two key numbers are has no effect on binding.
         */
        @SerializedName("969")
        private String $969;
        @SerializedName("989")
        private String $989;

        /**
         * Accessors keep the $ from the field name, as in get$102 and set$102. Each one returns or
         * stores its field with no conversion, trimming or null check, so a missing key shows up
         * here as null.
         */
        public String get$102() {
            return $102;
        }

        /**
         * A value set here is what Gson writes under key 102 when this object is serialized,
         * because serialization reads the same annotated field. A null value is left out under
         * default settings.
         */
        public void set$102(String $102) {
            this.$102 = $102;
        }

        public String get$103() {
            return $103;
        }

        public void set$103(String $103) {
            this.$103 = $103;
        }

        public String get$104() {
            return $104;
        }

        public void set$104(String $104) {
            this.$104 = $104;
        }

        public String get$105() {
            return $105;
        }

        public void set$105(String $105) {
            this.$105 = $105;
        }

        public String get$201() {
            return $201;
        }

        public void set$201(String $201) {
            this.$201 = $201;
        }

        public String get$202() {
            return $202;
        }

        public void set$202(String $202) {
            this.$202 = $202;
        }

        public String get$203() {
            return $203;
        }

        public void set$203(String $203) {
            this.$203 = $203;
        }

        public String get$301() {
            return $301;
        }

        public void set$301(String $301) {
            this.$301 = $301;
        }

        public String get$302() {
            return $302;
        }

        public void set$302(String $302) {
            this.$302 = $302;
        }

        public String get$303() {
            return $303;
        }

        public void set$303(String $303) {
            this.$303 = $303;
        }

        public String get$304() {
            return $304;
        }

        public void set$304(String $304) {
            this.$304 = $304;
        }

        public String get$305() {
            return $305;
        }

        public void set$305(String $305) {
            this.$305 = $305;
        }

        public String get$306() {
            return $306;
        }

        public void set$306(String $306) {
            this.$306 = $306;
        }

        public String get$307() {
            return $307;
        }

        public void set$307(String $307) {
            this.$307 = $307;
        }

        public String get$308() {
            return $308;
        }

        public void set$308(String $308) {
            this.$308 = $308;
        }

        public String get$309() {
            return $309;
        }

        public void set$309(String $309) {
            this.$309 = $309;
        }

        public String get$310() {
            return $310;
        }

        public void set$310(String $310) {
            this.$310 = $310;
        }

        public String get$313() {
            return $313;
        }

        public void set$313(String $313) {
            this.$313 = $313;
        }

        public String get$314() {
            return $314;
        }

        public void set$314(String $314) {
            this.$314 = $314;
        }

        public String get$315() {
            return $315;
        }

        public void set$315(String $315) {
            this.$315 = $315;
        }

        public String get$316() {
            return $316;
        }

        public void set$316(String $316) {
            this.$316 = $316;
        }

        public String get$317() {
            return $317;
        }

        public void set$317(String $317) {
            this.$317 = $317;
        }

        public String get$318() {
            return $318;
        }

        public void set$318(String $318) {
            this.$318 = $318;
        }

        public String get$319() {
            return $319;
        }

        public void set$319(String $319) {
            this.$319 = $319;
        }

        public String get$320() {
            return $320;
        }

        public void set$320(String $320) {
            this.$320 = $320;
        }

        public String get$401() {
            return $401;
        }

        public void set$401(String $401) {
            this.$401 = $401;
        }

        public String get$402() {
            return $402;
        }

        public void set$402(String $402) {
            this.$402 = $402;
        }

        public String get$403() {
            return $403;
        }

        public void set$403(String $403) {
            this.$403 = $403;
        }

        public String get$413() {
            return $413;
        }

        public void set$413(String $413) {
            this.$413 = $413;
        }

        /**
         * Each getter is fixed to one key, so there is no lookup by a code held in a variable. A
         * caller holding the string "501" must itself choose get$501().
         */
        public String get$501() {
            return $501;
        }

        public void set$501(String $501) {
            this.$501 = $501;
        }

        public String get$502() {
            return $502;
        }

        public void set$502(String $502) {
            this.$502 = $502;
        }

        public String get$503() {
            return $503;
        }

        public void set$503(String $503) {
            this.$503 = $503;
        }

        public String get$504() {
            return $504;
        }

        public void set$504(String $504) {
            this.$504 = $504;
        }

        public String get$505() {
            return $505;
        }

        public void set$505(String $505) {
            this.$505 = $505;
        }

        public String get$506() {
            return $506;
        }

        public void set$506(String $506) {
            this.$506 = $506;
        }

        public String get$507() {
            return $507;
        }

        public void set$507(String $507) {
            this.$507 = $507;
        }

        public String get$509() {
            return $509;
        }

        public void set$509(String $509) {
            this.$509 = $509;
        }

        public String get$510() {
            return $510;
        }

        public void set$510(String $510) {
            this.$510 = $510;
        }

        public String get$512() {
            return $512;
        }

        public void set$512(String $512) {
            this.$512 = $512;
        }

        public String get$531() {
            return $531;
        }

        public void set$531(String $531) {
            this.$531 = $531;
        }

        public String get$532() {
            return $532;
        }

        public void set$532(String $532) {
            this.$532 = $532;
        }

        public String get$533() {
            return $533;
        }

        public void set$533(String $533) {
            this.$533 = $533;
        }

        public String get$561() {
            return $561;
        }

        public void set$561(String $561) {
            this.$561 = $561;
        }

        public String get$563() {
            return $563;
        }

        public void set$563(String $563) {
            this.$563 = $563;
        }

        public String get$564() {
            return $564;
        }

        public void set$564(String $564) {
            this.$564 = $564;
        }

        public String get$565() {
            return $565;
        }

        public void set$565(String $565) {
            this.$565 = $565;
        }

        public String get$591() {
            return $591;
        }

        public void set$591(String $591) {
            this.$591 = $591;
        }

        public String get$593() {
            return $593;
        }

        public void set$593(String $593) {
            this.$593 = $593;
        }

        public String get$594() {
            return $594;
        }

        public void set$594(String $594) {
            this.$594 = $594;
        }

        public String get$595() {
            return $595;
        }

        public void set$595(String $595) {
            this.$595 = $595;
        }

        public String get$596() {
            return $596;
        }

        public void set$596(String $596) {
            this.$596 = $596;
        }

        public String get$597() {
            return $597;
        }

        public void set$597(String $597) {
            this.$597 = $597;
        }

        public String get$621() {
            return $621;
        }

        public void set$621(String $621) {
            this.$621 = $621;
        }

        public String get$622() {
            return $622;
        }

        public void set$622(String $622) {
            this.$622 = $622;
        }

        public String get$623() {
            return $623;
        }

        public void set$623(String $623) {
            this.$623 = $623;
        }

        public String get$631() {
            return $631;
        }

        public void set$631(String $631) {
            this.$631 = $631;
        }

        public String get$641() {
            return $641;
        }

        public void set$641(String $641) {
            this.$641 = $641;
        }

        public String get$651() {
            return $651;
        }

        public void set$651(String $651) {
            this.$651 = $651;
        }

        public String get$652() {
            return $652;
        }

        public void set$652(String $652) {
            this.$652 = $652;
        }

        public String get$661() {
            return $661;
        }

        public void set$661(String $661) {
            this.$661 = $661;
        }

        public String get$662() {
            return $662;
        }

        public void set$662(String $662) {
            this.$662 = $662;
        }

        public String get$671() {
            return $671;
        }

        public void set$671(String $671) {
            this.$671 = $671;
        }

        public String get$672() {
            return $672;
        }

        public void set$672(String $672) {
            this.$672 = $672;
        }

        public String get$691() {
            return $691;
        }

        public void set$691(String $691) {
            this.$691 = $691;
        }

        public String get$694() {
            return $694;
        }

        public void set$694(String $694) {
            this.$694 = $694;
        }

        public String get$695() {
            return $695;
        }

        public void set$695(String $695) {
            this.$695 = $695;
        }

        public String get$711() {
            return $711;
        }

        public void set$711(String $711) {
            this.$711 = $711;
        }

        public String get$712() {
            return $712;
        }

        public void set$712(String $712) {
            this.$712 = $712;
        }

        public String get$713() {
            return $713;
        }

        public void set$713(String $713) {
            this.$713 = $713;
        }

        public String get$714() {
            return $714;
        }

        public void set$714(String $714) {
            this.$714 = $714;
        }

        public String get$715() {
            return $715;
        }

        public void set$715(String $715) {
            this.$715 = $715;
        }

        public String get$716() {
            return $716;
        }

        public void set$716(String $716) {
            this.$716 = $716;
        }

        public String get$732() {
            return $732;
        }

        public void set$732(String $732) {
            this.$732 = $732;
        }

        public String get$741() {
            return $741;
        }

        public void set$741(String $741) {
            this.$741 = $741;
        }

        public String get$742() {
            return $742;
        }

        public void set$742(String $742) {
            this.$742 = $742;
        }

        public String get$751() {
            return $751;
        }

        public void set$751(String $751) {
            this.$751 = $751;
        }

        public String get$752() {
            return $752;
        }

        public void set$752(String $752) {
            this.$752 = $752;
        }

        public String get$761() {
            return $761;
        }

        public void set$761(String $761) {
            this.$761 = $761;
        }

        public String get$771() {
            return $771;
        }

        public void set$771(String $771) {
            this.$771 = $771;
        }

        public String get$775() {
            return $775;
        }

        public void set$775(String $775) {
            this.$775 = $775;
        }

        public String get$776() {
            return $776;
        }

        public void set$776(String $776) {
            this.$776 = $776;
        }

        public String get$781() {
            return $781;
        }

        public void set$781(String $781) {
            this.$781 = $781;
        }

        public String get$782() {
            return $782;
        }

        public void set$782(String $782) {
            this.$782 = $782;
        }

        public String get$785() {
            return $785;
        }

        public void set$785(String $785) {
            this.$785 = $785;
        }

        public String get$787() {
            return $787;
        }

        public void set$787(String $787) {
            this.$787 = $787;
        }

        public String get$969() {
            return $969;
        }

        public void set$969(String $969) {
            this.$969 = $969;
        }

        /**
         * The class overrides none of equals, hashCode or toString. Two instances with equal field
         * values therefore compare unequal, and printing one shows only the default class name and
         * hash.
         */
        public String get$989() {
            return $989;
        }

        public void set$989(String $989) {
            this.$989 = $989;
        }
    }
}
