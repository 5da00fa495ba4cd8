/*
 * Holds a fixed table of int constants, one per drawable name, so other code can refer to an id by
 * name instead of by raw number. The fields share no state and need no call order. Each is a
 * compile-time constant, so the Java compiler copies its value into any class that reads it, and a
 * changed value reaches those classes only after they are recompiled. The 280 values run without
 * gaps from 0x7f020000 to 0x7f020117, one step per field, in the order the names sort by character
 * code.
 */
package com.dranelia.changningApp;

/**
 * <p>This ids class contains constant values used by drawable resources.</p>
 * 
 */
public final class DrawableIds {
    /**
     * First entry, at offset zero. Every later field equals 0x7f020000 plus its position in the
     * list, so ic_launcher at position 134 holds 0x7f020086. The values must stay distinct,
     * because a switch over these ids will not compile if two of its case labels hold equal
     * constants.
     */
    public static final int autocomplete_selector = 0x7f020000;
    /**
     * back sorts before back_on because a name comes before any longer name that begins with it.
     * The pair therefore takes 0x7f020001 and 0x7f020002.
     */
    public static final int back = 0x7f020001;
    public static final int back_on = 0x7f020002;
    /**
     * The btn_ names follow back_on because t sorts after a. The five btn_ entries take 0x7f020003
     * to 0x7f020007.
     */
    public static final int btn_back_selector = 0x7f020003;
    public static final int btn_cccj_selector = 0x7f020004;
    public static final int btn_js_selector = 0x7f020005;
    public static final int btn_mrcc_selector = 0x7f020006;
    public static final int btn_submit_selector = 0x7f020007;
    /**
     * cccj_7 leads the cccj_ group at 0x7f020008 because the digit 7 (code 0x37) sorts before any
     * lowercase letter.
     */
    public static final int cccj_7 = 0x7f020008;
    public static final int cccj_bc = 0x7f020009;
    public static final int cccj_btj = 0x7f02000a;
    public static final int cccj_btn = 0x7f02000b;
    public static final int cccj_btn_on = 0x7f02000c;
    public static final int cccj_checkbox_checked = 0x7f02000d;
    public static final int cccj_checkbox_normal = 0x7f02000e;
    public static final int cccj_cy = 0x7f02000f;
    /**
     * The cccj_d_ entries come before cccj_dbc because the underscore (0x5F) sorts before
     * lowercase letters (0x61 and up). The 37 names from here to cccj_d_zr fill 0x7f020010 to
     * 0x7f020034.
     */
    public static final int cccj_d_bc = 0x7f020010;
    public static final int cccj_d_btj = 0x7f020011;
    public static final int cccj_d_cy = 0x7f020012;
    public static final int cccj_d_dbc = 0x7f020013;
    public static final int cccj_d_dc = 0x7f020014;
    public static final int cccj_d_dd = 0x7f020015;
    public static final int cccj_d_dg = 0x7f020016;
    public static final int cccj_d_ds = 0x7f020017;
    public static final int cccj_d_dy = 0x7f020018;
    public static final int cccj_d_hc = 0x7f020019;
    public static final int cccj_d_hg = 0x7f02001a;
    public static final int cccj_d_hlb = 0x7f02001b;
    public static final int cccj_d_hly = 0x7f02001c;
    public static final int cccj_d_hy = 0x7f02001d;
    public static final int cccj_d_jc = 0x7f02001e;
    public static final int cccj_d_jd = 0x7f02001f;
    public static final int cccj_d_jmc = 0x7f020020;
    public static final int cccj_d_jxc = 0x7f020021;
    public static final int cccj_d_jy = 0x7f020022;
    public static final int cccj_d_no = 0x7f020023;
    public static final int cccj_d_nr = 0x7f020024;
    public static final int cccj_d_qc = 0x7f020025;
    public static final int cccj_d_qic = 0x7f020026;
    public static final int cccj_d_qj = 0x7f020027;
    public static final int cccj_d_qz = 0x7f020028;
    public static final int cccj_d_sc = 0x7f020029;
    public static final int cccj_d_shj = 0x7f02002a;
    public static final int cccj_d_td = 0x7f02002b;
    public static final int cccj_d_whr = 0x7f02002c;
    public static final int cccj_d_wj = 0x7f02002d;
    public static final int cccj_d_xhs = 0x7f02002e;
    public static final int cccj_d_y = 0x7f02002f;
    public static final int cccj_d_yn = 0x7f020030;
    public static final int cccj_d_yr = 0x7f020031;
    public static final int cccj_d_zdp = 0x7f020032;
    public static final int cccj_d_zhtr = 0x7f020033;
    public static final int cccj_d_zr = 0x7f020034;
    /**
     * Single-part cccj_ names resume at 0x7f020035. Each one from here repeats a cccj_d_ suffix in
     * the same order; for example, cccj_d_dbc sits at 0x7f020013, which is 0x22 lower.
     */
    public static final int cccj_dbc = 0x7f020035;
    public static final int cccj_dc = 0x7f020036;
    public static final int cccj_dd = 0x7f020037;
    public static final int cccj_dg = 0x7f020038;
    public static final int cccj_ds = 0x7f020039;
    public static final int cccj_dy = 0x7f02003a;
    public static final int cccj_hc = 0x7f02003b;
    public static final int cccj_hg = 0x7f02003c;
    public static final int cccj_hlb = 0x7f02003d;
    public static final int cccj_hly = 0x7f02003e;
    public static final int cccj_hy = 0x7f02003f;
    public static final int cccj_jc = 0x7f020040;
    public static final int cccj_jd = 0x7f020041;
    public static final int cccj_jmc = 0x7f020042;
    public static final int cccj_jxc = 0x7f020043;
    public static final int cccj_jy = 0x7f020044;
    public static final int cccj_no = 0x7f020045;
    public static final int cccj_nr = 0x7f020046;
    public static final int cccj_qc = 0x7f020047;
    public static final int cccj_qic = 0x7f020048;
    public static final int cccj_qj = 0x7f020049;
    public static final int cccj_qz = 0x7f02004a;
    public static final int cccj_sc = 0x7f02004b;
    public static final int cccj_shj = 0x7f02004c;
    public static final int cccj_td = 0x7f02004d;
    /**
     * cccj_tj_btn and cccj_tj_btn_on have no cccj_d_ twin, so the gap to the matching cccj_d_ name
     * grows from 0x22 to 0x24 after them. For example, cccj_whr at 0x7f020050 pairs with
     * cccj_d_whr at 0x7f02002c.
     */
    public static final int cccj_tj_btn = 0x7f02004e;
    public static final int cccj_tj_btn_on = 0x7f02004f;
    public static final int cccj_whr = 0x7f020050;
    public static final int cccj_wj = 0x7f020051;
    public static final int cccj_xhs = 0x7f020052;
    public static final int cccj_y = 0x7f020053;
    public static final int cccj_yn = 0x7f020054;
    public static final int cccj_yr = 0x7f020055;
    public static final int cccj_zdp = 0x7f020056;
    public static final int cccj_zhtr = 0x7f020057;
    public static final int cccj_zr = 0x7f020058;
    /**
     * cgjy_input_1 sorts before the cgyd_ run because j precedes y.
     */
    public static final int cgjy_input_1 = 0x7f020059;
    /**
     * cgyd_2_12 and cgyd_2_13 lead the cgyd_ run because digits sort before letters. cgyd_3_06
     * through cgyd_3_09 follow at 0x7f02005c to 0x7f02005f.
     */
    public static final int cgyd_2_12 = 0x7f02005a;
    public static final int cgyd_2_13 = 0x7f02005b;
    public static final int cgyd_3_06 = 0x7f02005c;
    public static final int cgyd_3_07 = 0x7f02005d;
    public static final int cgyd_3_08 = 0x7f02005e;
    public static final int cgyd_3_09 = 0x7f02005f;
    public static final int cgyd_bg = 0x7f020060;
    public static final int cgyd_btn_js = 0x7f020061;
    public static final int cgyd_btn_js_1 = 0x7f020062;
    public static final int cgyd_checkbox_checked = 0x7f020063;
    public static final int cgyd_checkbox_normal = 0x7f020064;
    public static final int cgyd_dl_bg = 0x7f020065;
    public static final int cgyd_dl_t = 0x7f020066;
    public static final int cgyd_icon_1 = 0x7f020067;
    /**
     * cgyd_icon_10 to cgyd_icon_13 sit between cgyd_icon_1 and cgyd_icon_2 because names compare
     * character by character, not as numbers. As a result, cgyd_icon_2 lands at 0x7f02006c, five
     * after cgyd_icon_1.
     */
    public static final int cgyd_icon_10 = 0x7f020068;
    public static final int cgyd_icon_11 = 0x7f020069;
    public static final int cgyd_icon_12 = 0x7f02006a;
    public static final int cgyd_icon_13 = 0x7f02006b;
    public static final int cgyd_icon_2 = 0x7f02006c;
    public static final int cgyd_icon_3 = 0x7f02006d;
    public static final int cgyd_icon_4 = 0x7f02006e;
    public static final int cgyd_icon_5 = 0x7f02006f;
    public static final int cgyd_icon_6 = 0x7f020070;
    public static final int cgyd_icon_7 = 0x7f020071;
    public static final int cgyd_icon_8 = 0x7f020072;
    public static final int cgyd_icon_9 = 0x7f020073;
    public static final int cgyd_img = 0x7f020074;
    public static final int cgyd_img_txt_bg = 0x7f020075;
    public static final int cgyd_input = 0x7f020076;
    public static final int cgyd_rq_1 = 0x7f020077;
    public static final int cgyd_tit = 0x7f020078;
    public static final int cgyd_txt_bg = 0x7f020079;
    /**
     * checkbox_ follows every cg name because h (0x68) sorts after g (0x67).
     */
    public static final int checkbox_selector_1 = 0x7f02007a;
    public static final int checkbox_selector_2 = 0x7f02007b;
    /**
     * The dt_ names follow checkbox_ and take 0x7f02007c to 0x7f020085.
     */
    public static final int dt_bot_bg = 0x7f02007c;
    public static final int dt_bot_img = 0x7f02007d;
    public static final int dt_icon_1 = 0x7f02007e;
    public static final int dt_icon_2 = 0x7f02007f;
    public static final int dt_icon_3 = 0x7f020080;
    public static final int dt_icon_4 = 0x7f020081;
    public static final int dt_icon_5 = 0x7f020082;
    public static final int dt_left_line = 0x7f020083;
    public static final int dt_right_line = 0x7f020084;
    public static final int dt_select_bg = 0x7f020085;
    /**
     * ic_launcher precedes icon because c sorts before o, even though icon is the shorter name.
     */
    public static final int ic_launcher = 0x7f020086;
    public static final int icon = 0x7f020087;
    public static final int icon_1 = 0x7f020088;
    /**
     * icon_10 takes 0x7f020089, between icon_1 and icon_2, by the same character-order rule.
     * Adding an icon_11 would place it right after icon_10, and keeping the run gapless would move
     * icon_2 and every later field up by one.
     */
    public static final int icon_10 = 0x7f020089;
    public static final int icon_2 = 0x7f02008a;
    public static final int icon_3 = 0x7f02008b;
    public static final int icon_4 = 0x7f02008c;
    public static final int icon_5 = 0x7f02008d;
    public static final int icon_6 = 0x7f02008e;
    public static final int icon_7 = 0x7f02008f;
    public static final int icon_8 = 0x7f020090;
    public static final int icon_9 = 0x7f020091;
    /**
     * The letter suffixes icon_d to icon_z follow all the digit suffixes. icon_marka falls between
     * icon_j and icon_s by its first letter.
     */
    public static final int icon_d = 0x7f020092;
    public static final int icon_j = 0x7f020093;
    public static final int icon_marka = 0x7f020094;
    public static final int icon_s = 0x7f020095;
    public static final int icon_x = 0x7f020096;
    public static final int icon_y = 0x7f020097;
    public static final int icon_z = 0x7f020098;
    public static final int img = 0x7f020099;
    public static final int jt_icon_1 = 0x7f02009a;
    public static final int jt_icon_2 = 0x7f02009b;
    public static final int jt_icon_3 = 0x7f02009c;
    public static final int jt_icon_4 = 0x7f02009d;
    public static final int jt_img = 0x7f02009e;
    /**
     * The 42 jtcx_ names run from 0x7f02009f to 0x7f0200c8 in the same character order.
     */
    public static final int jtcx_atdl = 0x7f02009f;
    public static final int jtcx_cfgj = 0x7f0200a0;
    public static final int jtcx_dfgj = 0x7f0200a1;
    public static final int jtcx_dfsj = 0x7f0200a2;
    public static final int jtcx_dfwj = 0x7f0200a3;
    public static final int jtcx_dmtgc = 0x7f0200a4;
    public static final int jtcx_dyzx = 0x7f0200a5;
    public static final int jtcx_gbds = 0x7f0200a6;
    public static final int jtcx_gbwdjd = 0x7f0200a7;
    public static final int jtcx_gjzlzx = 0x7f0200a8;
    public static final int jtcx_hjbh = 0x7f0200a9;
    public static final int jtcx_hmdgc = 0x7f0200aa;
    public static final int jtcx_hngj = 0x7f0200ab;
    public static final int jtcx_hqbg = 0x7f0200ac;
    public static final int jtcx_hqmj = 0x7f0200ad;
    public static final int jtcx_hqshc = 0x7f0200ae;
    public static final int jtcx_hqtd = 0x7f0200af;
    public static final int jtcx_hxgc = 0x7f0200b0;
    public static final int jtcx_jdds = 0x7f0200b1;
    public static final int jtcx_jlds = 0x7f0200b2;
    public static final int jtcx_jqds = 0x7f0200b3;
    public static final int jtcx_jw = 0x7f0200b4;
    public static final int jtcx_lzm = 0x7f0200b5;
    public static final int jtcx_qjho = 0x7f0200b6;
    public static final int jtcx_scds = 0x7f0200b7;
    public static final int jtcx_sggj = 0x7f0200b8;
    public static final int jtcx_shxml = 0x7f0200b9;
    public static final int jtcx_smsc = 0x7f0200ba;
    public static final int jtcx_thds = 0x7f0200bb;
    public static final int jtcx_wdzp = 0x7f0200bc;
    public static final int jtcx_wzjp = 0x7f0200bd;
    public static final int jtcx_xhqds = 0x7f0200be;
    public static final int jtcx_xhqgc = 0x7f0200bf;
    public static final int jtcx_xhqjlb = 0x7f0200c0;
    public static final int jtcx_xhqzx = 0x7f0200c1;
    public static final int jtcx_xskgc = 0x7f0200c2;
    public static final int jtcx_xtgj = 0x7f0200c3;
    public static final int jtcx_xtzx = 0x7f0200c4;
    public static final int jtcx_ydgj = 0x7f0200c5;
    public static final int jtcx_yhbg = 0x7f0200c6;
    public static final int jtcx_yysc = 0x7f0200c7;
    public static final int jtcx_zsds = 0x7f0200c8;
    public static final int line = 0x7f0200c9;
    public static final int line_1 = 0x7f0200ca;
    public static final int loading = 0x7f0200cb;
    public static final int ms_1 = 0x7f0200cc;
    public static final int ms_3 = 0x7f0200cd;
    public static final int ms_icon_1 = 0x7f0200ce;
    public static final int ms_icon_2 = 0x7f0200cf;
    public static final int ms_icon_3 = 0x7f0200d0;
    public static final int ms_icon_4 = 0x7f0200d1;
    public static final int ms_icon_5 = 0x7f0200d2;
    public static final int ms_icon_6 = 0x7f0200d3;
    public static final int no_img = 0x7f0200d4;
    public static final int no_img_small = 0x7f0200d5;
    public static final int pull_down_arrow = 0x7f0200d6;
    /**
     * search and search_on, select and select_on, and select_x and select_x_on each form adjacent
     * pairs one apart, by the prefix rule that also orders back and back_on.
     */
    public static final int search = 0x7f0200d7;
    public static final int search_on = 0x7f0200d8;
    public static final int select = 0x7f0200d9;
    public static final int select_on = 0x7f0200da;
    public static final int select_x = 0x7f0200db;
    public static final int select_x_on = 0x7f0200dc;
    public static final int spinner_item_text = 0x7f0200dd;
    public static final int spinner_selector = 0x7f0200de;
    public static final int spinner_x_selector = 0x7f0200df;
    public static final int tabtit = 0x7f0200e0;
    public static final int tit = 0x7f0200e1;
    public static final int tit_2 = 0x7f0200e2;
    public static final int tit_3 = 0x7f0200e3;
    public static final int tit_4 = 0x7f0200e4;
    /**
     * The tq_ entries list each number from 0 to 18 twice, once plain and once with _1. Together
     * with the tq_nothing pair, that makes 40 names from 0x7f0200e5 to 0x7f02010c.
     */
    public static final int tq_0 = 0x7f0200e5;
    public static final int tq_0_1 = 0x7f0200e6;
    public static final int tq_1 = 0x7f0200e7;
    public static final int tq_10 = 0x7f0200e8;
    public static final int tq_10_1 = 0x7f0200e9;
    public static final int tq_11 = 0x7f0200ea;
    public static final int tq_11_1 = 0x7f0200eb;
    public static final int tq_12 = 0x7f0200ec;
    public static final int tq_12_1 = 0x7f0200ed;
    public static final int tq_13 = 0x7f0200ee;
    public static final int tq_13_1 = 0x7f0200ef;
    public static final int tq_14 = 0x7f0200f0;
    public static final int tq_14_1 = 0x7f0200f1;
    public static final int tq_15 = 0x7f0200f2;
    public static final int tq_15_1 = 0x7f0200f3;
    public static final int tq_16 = 0x7f0200f4;
    public static final int tq_16_1 = 0x7f0200f5;
    public static final int tq_17 = 0x7f0200f6;
    public static final int tq_17_1 = 0x7f0200f7;
    public static final int tq_18 = 0x7f0200f8;
    public static final int tq_18_1 = 0x7f0200f9;
    /**
     * tq_1_1 lands here, after tq_18_1 at 0x7f0200f9, because the underscore (0x5F) sorts after
     * every digit, so tq_10 through tq_18_1 all come first. Pairs such as tq_2 and tq_2_1 stay
     * adjacent because no two-digit name begins with 2.
     */
    public static final int tq_1_1 = 0x7f0200fa;
    public static final int tq_2 = 0x7f0200fb;
    public static final int tq_2_1 = 0x7f0200fc;
    public static final int tq_3 = 0x7f0200fd;
    public static final int tq_3_1 = 0x7f0200fe;
    public static final int tq_4 = 0x7f0200ff;
    public static final int tq_4_1 = 0x7f020100;
    public static final int tq_5 = 0x7f020101;
    public static final int tq_5_1 = 0x7f020102;
    public static final int tq_6 = 0x7f020103;
    public static final int tq_6_1 = 0x7f020104;
    public static final int tq_7 = 0x7f020105;
    public static final int tq_7_1 = 0x7f020106;
    public static final int tq_8 = 0x7f020107;
    public static final int tq_8_1 = 0x7f020108;
    public static final int tq_9 = 0x7f020109;
    public static final int tq_9_1 = 0x7f02010a;
    /**
     * tq_nothing and tq_nothing_1 follow all the digit suffixes because letters sort after digits.
     */
    public static final int tq_nothing = 0x7f02010b;
    public static final int tq_nothing_1 = 0x7f02010c;
    public static final int typeb_calendar_today = 0x7f02010d;
    /**
     * view_icon_0 to view_icon_8 have single-digit suffixes, so their numeric and character orders
     * agree. They take 0x7f02010e to 0x7f020116 in step.
     */
    public static final int view_icon_0 = 0x7f02010e;
    public static final int view_icon_1 = 0x7f02010f;
    public static final int view_icon_2 = 0x7f020110;
    public static final int view_icon_3 = 0x7f020111;
    public static final int view_icon_4 = 0x7f020112;
    public static final int view_icon_5 = 0x7f020113;
    public static final int view_icon_6 = 0x7f020114;
    public static final int view_icon_7 = 0x7f020115;
    public static final int view_icon_8 = 0x7f020116;
    /**
     * Last entry, at offset 0x117, so the table holds 280 values. All of them fit in a positive
     * int, far below Integer.MAX_VALUE (0x7fffffff).
     */
    public static final int wh_0 = 0x7f020117;
    
}
