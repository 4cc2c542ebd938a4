/*
 * Groups Android resource IDs as int constants, with one nested holder class per resource type, so
 * code can refer to layouts, views, drawables, colors, dimensions, strings, styles and attributes
 * by number. Each ID follows the 0xPPTTEEEE layout: package byte 0x7f for the app's own resources
 * or 0x01 for the platform's, then a type byte shared within each holder, then the entry.
 * Styleable pairs attribute arrays with index constants, and each index must equal the position of
 * its attribute in the matching array.
 */
package com.drakeet.multitype;

/**
 * Resource identifiers; each field is named after its value in hex.
 */
public final class ResourceIds {

    /**
     * Private so the class serves only as a namespace for its nested holders, which use the same
     * pattern.
     */
    private ResourceIds() {}

    /**
     * Attribute IDs with type byte 0x04; for example attr_7f040272 is 0x7f000000 (2130706432) +
     * 0x040000 (262144) + 0x272 (626) = 2130969202. Several of these appear again as entries in
     * the Styleable arrays.
     */
    public static final class Attr {
        private Attr() {}

        public static final int attr_7f040272 = 2130969202;
        public static final int attr_7f040033 = 2130968627;
        public static final int attr_7f040241 = 2130969153;
        public static final int attr_7f040242 = 2130969154;
        public static final int attr_7f040243 = 2130969155;
        public static final int attr_7f040245 = 2130969157;
        public static final int attr_7f040244 = 2130969156;
        public static final int attr_7f04026f = 2130969199;
        public static final int attr_7f040271 = 2130969201;
        public static final int attr_7f040273 = 2130969203;
        public static final int attr_7f040274 = 2130969204;
        public static final int attr_7f040275 = 2130969205;
        public static final int attr_7f040278 = 2130969208;
        public static final int attr_7f040276 = 2130969206;
        public static final int attr_7f040279 = 2130969209;
        public static final int attr_7f04027a = 2130969210;
        public static final int attr_7f040453 = 2130969683;
        public static final int attr_7f0402f6 = 2130969334;
        public static final int attr_7f04045c = 2130969692;
        public static final int attr_7f04058b = 2130969995;
        public static final int attr_7f040540 = 2130969920;
        public static final int attr_7f0406ae = 2130970286;
    }

    /**
     * Color IDs with type byte 0x06: 0x7f060000 is 2131099648, so entry 0x26 gives color_7f060026
     * = 2131099686.
     */
    public static final class Color2 {
        private Color2() {}

        public static final int color_7f060026 = 2131099686;
        public static final int color_7f060027 = 2131099687;
        public static final int color_7f060364 = 2131100516;
        public static final int color_7f060365 = 2131100517;
        public static final int color_7f06038d = 2131100557;
        public static final int color_7f060383 = 2131100547;
    }

    /**
     * Dimension IDs with type byte 0x07; base 2131165184 plus entry 0x93 (147) gives
     * dimen_7f070093 = 2131165331.
     */
    public static final class Dimen {
        private Dimen() {}

        public static final int dimen_7f070093 = 2131165331;
        public static final int dimen_7f070058 = 2131165272;
        public static final int dimen_7f070059 = 2131165273;
        public static final int dimen_7f07005a = 2131165274;
        public static final int dimen_7f07005b = 2131165275;
        public static final int dimen_7f07005d = 2131165277;
        public static final int dimen_7f07005c = 2131165276;
        public static final int dimen_7f07005e = 2131165278;
        public static final int dimen_7f070092 = 2131165330;
        public static final int dimen_7f070094 = 2131165332;
        public static final int dimen_7f07009c = 2131165340;
        public static final int dimen_7f07009d = 2131165341;
        public static final int dimen_7f070309 = 2131165961;
        public static final int dimen_7f07009e = 2131165342;
        public static final int dimen_7f07030a = 2131165962;
        public static final int dimen_7f07030b = 2131165963;
        public static final int dimen_7f07030d = 2131165965;
        public static final int dimen_7f07030c = 2131165964;
        public static final int dimen_7f07030e = 2131165966;
        public static final int dimen_7f070313 = 2131165971;
        public static final int dimen_7f070310 = 2131165968;
        public static final int dimen_7f07030f = 2131165967;
        public static final int dimen_7f070311 = 2131165969;
        public static final int dimen_7f070312 = 2131165970;
        public static final int dimen_7f070315 = 2131165973;
        public static final int dimen_7f070314 = 2131165972;
        public static final int dimen_7f070316 = 2131165974;
        public static final int dimen_7f070317 = 2131165975;
    }

    /**
     * Drawable IDs with type byte 0x08; base 2131230720 plus entry 0x4d3 (1235) gives 2131231955.
     */
    public static final class Drawable2 {
        private Drawable2() {}

        public static final int drawable_7f0804d3 = 2131231955;
        public static final int drawable_7f0804cb = 2131231947;
        public static final int drawable_7f0804cc = 2131231948;
        public static final int drawable_7f0804cd = 2131231949;
        public static final int drawable_7f0804ce = 2131231950;
        public static final int drawable_7f0804d0 = 2131231952;
        public static final int drawable_7f0804cf = 2131231951;
        public static final int drawable_7f0804d1 = 2131231953;
        public static final int drawable_7f0804d2 = 2131231954;
        public static final int drawable_7f0804d4 = 2131231956;
        public static final int drawable_7f0804d5 = 2131231957;
        public static final int drawable_7f0804d6 = 2131231958;
    }

    /**
     * View IDs with type byte 0x0a and base 2131361792; entry 0x2e (46) gives id_7f0a002e =
     * 2131361838. All but one of these are compile-time constants, which javac copies into every
     * class that reads them, so changing a value needs those classes recompiled.
     */
    public static final class Id {
        private Id() {}

        public static final int id_7f0a002e = 2131361838;
        public static final int id_7f0a0026 = 2131361830;
        public static final int id_7f0a0027 = 2131361831;
        public static final int id_7f0a0028 = 2131361832;
        public static final int id_7f0a0029 = 2131361833;
        public static final int id_7f0a002b = 2131361835;
        public static final int id_7f0a002a = 2131361834;
        public static final int id_7f0a002c = 2131361836;
        public static final int id_7f0a002d = 2131361837;
        public static final int id_7f0a002f = 2131361839;
        public static final int id_7f0a0030 = 2131361840;
        public static final int id_7f0a0031 = 2131361841;
        public static final int id_7f0a0033 = 2131361843;
        public static final int id_7f0a0032 = 2131361842;
        public static final int id_7f0a0034 = 2131361844;
        public static final int id_7f0a0035 = 2131361845;
        public static final int id_7f0a0037 = 2131361847;
        public static final int id_7f0a0036 = 2131361846;
        public static final int id_7f0a0038 = 2131361848;
        public static final int id_7f0a003d = 2131361853;
        public static final int id_7f0a003a = 2131361850;
        public static final int id_7f0a0039 = 2131361849;
        public static final int id_7f0a003b = 2131361851;
        public static final int id_7f0a003c = 2131361852;
        public static final int id_7f0a003f = 2131361855;
        public static final int id_7f0a003e = 2131361854;
        public static final int id_7f0a0040 = 2131361856;
        public static final int id_7f0a0042 = 2131361858;
        public static final int id_7f0a0041 = 2131361857;
        public static final int id_7f0a0043 = 2131361859;
        public static final int id_7f0a0044 = 2131361860;
        public static final int id_7f0a02d4 = 2131362516;
        public static final int id_7f0a0074 = 2131361908;
        public static final int id_7f0a0045 = 2131361861;
        public static final int id_7f0a0046 = 2131361862;
        public static final int id_7f0a0072 = 2131361906;
        public static final int id_7f0a0075 = 2131361909;
        public static final int id_7f0a007b = 2131361915;
        public static final int id_7f0a014b = 2131362123;
        public static final int id_7f0a007d = 2131361917;
        public static final int id_7f0a017b = 2131362171;
        public static final int id_7f0a023c = 2131362364;
        public static final int id_7f0a0420 = 2131362848;
        public static final int id_7f0a03f7 = 2131362807;
        public static final int id_7f0a0386 = 2131362694;
        public static final int id_7f0a03f8 = 2131362808;
        public static final int id_7f0a042c = 2131362860;
        public static final int id_7f0a050d = 2131363085;
        public static final int id_7f0a050f = 2131363087;
        public static final int id_7f0a0632 = 2131363378;
        public static final int id_7f0a0635 = 2131363381;
        public static final int id_7f0a0636 = 2131363382;
        public static final int id_7f0a0637 = 2131363383;
        public static final int id_7f0a06d9 = 2131363545;
        public static final int id_7f0a06dc = 2131363548;
        /**
         * Declared without an initializer and set in the static block below, so unlike its
         * neighbours it is not a compile-time constant: it cannot be a switch case label or an
         * annotation value, and readers load it at run time instead of having it inlined.
         */
        public static final int id_7f0a08c8;
        public static final int id_7f0a08c9 = 2131364041;
        public static final int id_7f0a08cb = 2131364043;
        public static final int id_7f0a08ca = 2131364042;
        public static final int id_7f0a08cc = 2131364044;
        public static final int id_7f0a08d3 = 2131364051;
        public static final int id_7f0a0445 = 2131362885;
        public static final int id_7f0a08d7 = 2131364055;
        public static final int id_7f0a08e9 = 2131364073;
        public static final int id_7f0a08eb = 2131364075;
        public static final int id_7f0a090b = 2131364107;
        public static final int id_7f0a090f = 2131364111;
        public static final int id_7f0a08d5 = 2131364053;
        public static final int id_7f0a08d6 = 2131364054;

        static {
            // Runs once when Id is initialized; 0x7f0a0000 plus entry 0x8c8 (2248) gives
            // 2131364040, matching the name. Because the field is a blank final, this must stay
            // its only assignment.
            id_7f0a08c8 = 2131364040;
        }
    }

    /**
     * Layout IDs with type byte 0x0b; base 2131427328 plus entry 0x46 (70) gives 2131427398.
     */
    public static final class Layout {
        private Layout() {}

        public static final int layout_7f0b0046 = 2131427398;
    }

    /**
     * Mipmap IDs with type byte 0x0d; base 2131558400 plus entry 0xdf (223) gives 2131558623.
     */
    public static final class Mipmap {
        private Mipmap() {}

        public static final int mipmap_7f0d00df = 2131558623;
        public static final int mipmap_7f0d028d = 2131559053;
        public static final int mipmap_7f0d028e = 2131559054;
        public static final int mipmap_7f0d028f = 2131559055;
        public static final int mipmap_7f0d0291 = 2131559057;
        public static final int mipmap_7f0d0290 = 2131559056;
        public static final int mipmap_7f0d0292 = 2131559058;
    }

    /**
     * String resource IDs with type byte 0x13 (0x7f130000 + 0x1d0 = 2131952080). Because this
     * nested class is named String, an unqualified String written anywhere inside ResourceIds
     * resolves to it instead of java.lang.String, so text types there need the full
     * java.lang.String name.
     */
    public static final class String {
        private String() {}

        public static final int string_7f1301d0 = 2131952080;
    }

    /**
     * Style IDs with type byte 0x14; base 2132017152 plus entry 0x207 (519) gives 2132017671.
     */
    public static final class Style {
        private Style() {}

        public static final int style_7f140207 = 2132017671;
        public static final int style_7f140208 = 2132017672;
        public static final int style_7f140209 = 2132017673;
        public static final int style_7f14020a = 2132017674;
        public static final int style_7f14037b = 2132018043;
        public static final int style_7f14020b = 2132017675;
        public static final int style_7f14037c = 2132018044;
    }

    /**
     * Attribute arrays, each named after its last entry, and the index of every
     * attribute within its array, named after the array and the attribute.
     */
    public static final class Styleable {
        private Styleable() {}

        /**
         * Index 1 because 0x7f040272 (2130969202) is the second entry of styleable_7f040277; each
         * index is meaningful only against a TypedArray obtained with that same array.
         */
        public static final int styleable_7f040277_7f040272 = 1;
        /**
         * Names with a 0101 prefix refer to platform attributes in package 0x01; 0x010101a5 is
         * 16843173, the first entry of styleable_7f0402ed, so its index is 0.
         */
        public static final int styleable_7f0402ed_010101a5 = 0;
        public static final int styleable_7f0402ed_0101031f = 1;
        public static final int styleable_7f0402ed_01010647 = 2;
        /**
         * Index 4 because the array's own last entry, 2130969325 (0x7f0402ed), is its largest ID;
         * the arrays run in ascending numeric order, so platform attributes come before app ones.
         */
        public static final int styleable_7f0402ed_7f0402ed = 4;
        public static final int styleable_7f0402ed_7f040033 = 3;
        public static final int styleable_7f040277_7f040271 = 0;
        public static final int styleable_7f040277_7f040273 = 2;
        public static final int styleable_7f040277_7f040274 = 3;
        public static final int styleable_7f040277_7f040275 = 4;
        public static final int styleable_7f040277_7f040277 = 6;
        public static final int styleable_7f040277_7f040276 = 5;
        public static final int styleable_7f0406ae_01010532 = 0;
        public static final int styleable_7f0406ae_0101053f = 2;
        public static final int styleable_7f0406ae_01010533 = 1;
        public static final int styleable_7f0406ae_0101056f = 3;
        /**
         * Index 8 because 2130969210 (0x7f040000 + 0x27a) sits in the ninth slot of
         * styleable_7f0406ae, after five platform IDs and three app IDs.
         */
        public static final int styleable_7f0406ae_7f04027a = 8;
        public static final int styleable_7f0406ae_7f04026f = 5;
        public static final int styleable_7f0406ae_01010570 = 4;
        public static final int styleable_7f0406ae_7f040278 = 6;
        public static final int styleable_7f0406ae_7f040279 = 7;
        public static final int styleable_7f0406ae_7f0406ae = 9;
        /**
         * Indexes into styleable_01010513, whose twelve entries are all platform attributes;
         * 0x0101019d = 16843165 is its first.
         */
        public static final int styleable_01010513_0101019d = 0;
        public static final int styleable_01010513_010101a1 = 2;
        public static final int styleable_01010513_0101019e = 1;
        public static final int styleable_01010513_010101a2 = 3;
        public static final int styleable_01010513_010101a3 = 4;
        public static final int styleable_01010513_01010510 = 8;
        public static final int styleable_01010513_010101a4 = 5;
        public static final int styleable_01010513_01010201 = 6;
        public static final int styleable_01010513_0101020b = 7;
        public static final int styleable_01010513_01010511 = 9;
        public static final int styleable_01010513_01010512 = 10;
        public static final int styleable_01010513_01010513 = 11;
        /**
         * styleable_01010514 holds two platform attributes, 0x010101a5 at 0 and 0x01010514 at 1.
         */
        public static final int styleable_01010514_010101a5 = 0;
        public static final int styleable_01010514_01010514 = 1;
        /**
         * Indexes into styleable_7f04058b run from 0 to 11; platform IDs 0x010100c4, 0x010100eb
         * and 0x010100f1 fill slots 0 to 2, and app attributes from 0x7f040241 onward start at 3.
         */
        public static final int styleable_7f04058b_7f040241 = 3;
        public static final int styleable_7f04058b_010100eb = 1;
        public static final int styleable_7f04058b_010100c4 = 0;
        public static final int styleable_7f04058b_010100f1 = 2;
        public static final int styleable_7f04058b_7f040242 = 4;
        public static final int styleable_7f04058b_7f040244 = 6;
        public static final int styleable_7f04058b_7f040245 = 7;
        public static final int styleable_7f04058b_7f0402f6 = 8;
        public static final int styleable_7f04058b_7f04045c = 9;
        public static final int styleable_7f04058b_7f040540 = 10;
        public static final int styleable_7f04058b_7f04058b = 11;
        public static final int styleable_7f04058b_7f040243 = 5;
        /**
         * Attribute ID arrays; inserting or removing an entry shifts every later position, so each
         * index constant for that array must be renumbered to match.
         */
        public static final int[] styleable_7f0402ed = {16843173, 16843551, 16844359, 2130968627, 2130969325};
        /**
         * Seven consecutive app attributes, 0x7f040271 to 0x7f040277, so each index equals the
         * entry minus 0x271.
         */
        public static final int[] styleable_7f040277 = {2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
                2130969206, 2130969207};
        public static final int[] styleable_7f0406ae = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969199,
                2130969208, 2130969209, 2130969210, 2130970286};
        /**
         * Twelve platform attribute IDs in ascending order, matching the index constants 0 to 11
         * above.
         */
        public static final int[] styleable_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] styleable_01010514 = {16843173, 16844052};
        /**
         * Three platform IDs followed by nine app IDs, matching indexes 0 to 11 for
         * styleable_7f04058b.
         */
        public static final int[] styleable_7f04058b = {16842948, 16842987, 16842993, 2130969153, 2130969154,
                2130969155, 2130969156, 2130969157, 2130969334, 2130969692, 2130969920, 2130969995};
    }
}
