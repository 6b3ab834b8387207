package com.dorsara.cn;

import androidx.databinding.DataBinderMapper;

/**
 * Holds only private int constants, so no other class can refer to them and changing a value can
 * only affect code inside this class. All are compile-time constants, which lets them serve as
 * switch case labels. No two of them share a value, so look up a value across the whole class
 * before adding or renumbering one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Declaration order does not follow value order. Consecutive lines step by 52 (27, 79, 131 …
   * 599), and the next run starts one higher (28, 80 …). To insert or find an entry, search by
   * value, not by position.
   */
  private static final int layoutId27 = 27;

  private static final int layoutId79 = 79;

  private static final int layoutId131 = 131;

  private static final int layoutId183 = 183;

  private static final int layoutId235 = 235;

  private static final int layoutId287 = 287;

  private static final int layoutId339 = 339;

  private static final int layoutId391 = 391;

  private static final int layoutId443 = 443;

  private static final int layoutId495 = 495;

  private static final int layoutId547 = 547;

  private static final int layoutId599 = 599;

  /**
   * This run starts at 28, one above the first run's 27. Every layoutIdN name carries its own
   * value N, so changing a value also means renaming the constant.
   */
  private static final int layoutId28 = 28;

  private static final int layoutId80 = 80;

  private static final int layoutId132 = 132;

  private static final int layoutId184 = 184;

  private static final int layoutId236 = 236;

  private static final int layoutId288 = 288;

  private static final int layoutId340 = 340;

  private static final int layoutId392 = 392;

  private static final int layoutId444 = 444;

  private static final int layoutId496 = 496;

  private static final int layoutId548 = 548;

  private static final int layoutId600 = 600;

  private static final int layoutId29 = 29;

  private static final int layoutId81 = 81;

  private static final int layoutId133 = 133;

  private static final int layoutId185 = 185;

  private static final int layoutId237 = 237;

  private static final int layoutId289 = 289;

  private static final int layoutId341 = 341;

  private static final int layoutId393 = 393;

  private static final int layoutId445 = 445;

  private static final int layoutId497 = 497;

  private static final int layoutId549 = 549;

  private static final int layoutId601 = 601;

  private static final int layoutId30 = 30;

  private static final int layoutId82 = 82;

  private static final int layoutId134 = 134;

  private static final int layoutId186 = 186;

  private static final int layoutId238 = 238;

  private static final int layoutId290 = 290;

  private static final int layoutId342 = 342;

  private static final int layoutId394 = 394;

  private static final int layoutId446 = 446;

  private static final int layoutId498 = 498;

  private static final int layoutId550 = 550;

  private static final int layoutId602 = 602;

  private static final int layoutId31 = 31;

  private static final int layoutId83 = 83;

  private static final int layoutId135 = 135;

  private static final int layoutId187 = 187;

  private static final int layoutId239 = 239;

  private static final int layoutId291 = 291;

  private static final int layoutId343 = 343;

  private static final int layoutId395 = 395;

  private static final int layoutId447 = 447;

  private static final int layoutId499 = 499;

  private static final int layoutId551 = 551;

  private static final int layoutId603 = 603;

  private static final int layoutId32 = 32;

  private static final int layoutId84 = 84;

  private static final int layoutId136 = 136;

  private static final int layoutId188 = 188;

  private static final int layoutId240 = 240;

  private static final int layoutId292 = 292;

  private static final int layoutId344 = 344;

  private static final int layoutId396 = 396;

  private static final int layoutId448 = 448;

  private static final int layoutId500 = 500;

  private static final int layoutId552 = 552;

  private static final int layoutId604 = 604;

  private static final int layoutId33 = 33;

  private static final int layoutId85 = 85;

  private static final int layoutId137 = 137;

  private static final int layoutId189 = 189;

  private static final int layoutId241 = 241;

  private static final int layoutId293 = 293;

  private static final int layoutId345 = 345;

  private static final int layoutId397 = 397;

  private static final int layoutId449 = 449;

  private static final int layoutId501 = 501;

  private static final int layoutId553 = 553;

  private static final int layoutId605 = 605;

  private static final int layoutId34 = 34;

  private static final int layoutId86 = 86;

  private static final int layoutId138 = 138;

  private static final int layoutId190 = 190;

  private static final int layoutId242 = 242;

  private static final int layoutId294 = 294;

  private static final int layoutId346 = 346;

  private static final int layoutId398 = 398;

  private static final int layoutId450 = 450;

  private static final int layoutId502 = 502;

  private static final int layoutId554 = 554;

  private static final int layoutId606 = 606;

  private static final int layoutId35 = 35;

  private static final int layoutId87 = 87;

  private static final int layoutId139 = 139;

  private static final int layoutId191 = 191;

  private static final int layoutId243 = 243;

  private static final int layoutId295 = 295;

  private static final int layoutId347 = 347;

  private static final int layoutId399 = 399;

  private static final int layoutId451 = 451;

  private static final int layoutId503 = 503;

  private static final int layoutId555 = 555;

  private static final int layoutId607 = 607;

  private static final int layoutId36 = 36;

  private static final int layoutId88 = 88;

  private static final int layoutId140 = 140;

  private static final int layoutId192 = 192;

  private static final int layoutId244 = 244;

  private static final int layoutId296 = 296;

  private static final int layoutId348 = 348;

  private static final int layoutId400 = 400;

  private static final int layoutId452 = 452;

  private static final int layoutId504 = 504;

  private static final int layoutId556 = 556;

  /**
   * From here the runs stop at 55x instead of 60x. The first run after the change is 37, 89 … 557,
   * so its eleventh entry is 37 + 10 × 52 = 557.
   */
  private static final int layoutId37 = 37;

  private static final int layoutId89 = 89;

  private static final int layoutId141 = 141;

  private static final int layoutId193 = 193;

  private static final int layoutId245 = 245;

  private static final int layoutId297 = 297;

  private static final int layoutId349 = 349;

  private static final int layoutId401 = 401;

  private static final int layoutId453 = 453;

  private static final int layoutId505 = 505;

  private static final int layoutId557 = 557;

  private static final int layoutId38 = 38;

  private static final int layoutId90 = 90;

  private static final int layoutId142 = 142;

  private static final int layoutId194 = 194;

  private static final int layoutId246 = 246;

  private static final int layoutId298 = 298;

  private static final int layoutId350 = 350;

  private static final int layoutId402 = 402;

  private static final int layoutId454 = 454;

  private static final int layoutId506 = 506;

  private static final int layoutId558 = 558;

  private static final int layoutId39 = 39;

  private static final int layoutId91 = 91;

  private static final int layoutId143 = 143;

  private static final int layoutId195 = 195;

  private static final int layoutId247 = 247;

  private static final int layoutId299 = 299;

  private static final int layoutId351 = 351;

  private static final int layoutId403 = 403;

  private static final int layoutId455 = 455;

  private static final int layoutId507 = 507;

  private static final int layoutId559 = 559;

  private static final int layoutId40 = 40;

  private static final int layoutId92 = 92;

  private static final int layoutId144 = 144;

  private static final int layoutId196 = 196;

  private static final int layoutId248 = 248;

  private static final int layoutId300 = 300;

  private static final int layoutId352 = 352;

  private static final int layoutId404 = 404;

  private static final int layoutId456 = 456;

  private static final int layoutId508 = 508;

  private static final int layoutId560 = 560;

  private static final int layoutId41 = 41;

  private static final int layoutId93 = 93;

  private static final int layoutId145 = 145;

  private static final int layoutId197 = 197;

  private static final int layoutId249 = 249;

  private static final int layoutId301 = 301;

  private static final int layoutId353 = 353;

  private static final int layoutId405 = 405;

  private static final int layoutId457 = 457;

  private static final int layoutId509 = 509;

  private static final int layoutId561 = 561;

  private static final int layoutId42 = 42;

  private static final int layoutId94 = 94;

  private static final int layoutId146 = 146;

  private static final int layoutId198 = 198;

  private static final int layoutId250 = 250;

  private static final int layoutId302 = 302;

  private static final int layoutId354 = 354;

  private static final int layoutId406 = 406;

  private static final int layoutId458 = 458;

  private static final int layoutId510 = 510;

  private static final int layoutId562 = 562;

  private static final int layoutId43 = 43;

  private static final int layoutId95 = 95;

  private static final int layoutId147 = 147;

  private static final int layoutId199 = 199;

  private static final int layoutId251 = 251;

  private static final int layoutId303 = 303;

  private static final int layoutId355 = 355;

  private static final int layoutId407 = 407;

  private static final int layoutId459 = 459;

  private static final int layoutId511 = 511;

  private static final int layoutId563 = 563;

  private static final int layoutId44 = 44;

  private static final int layoutId96 = 96;

  private static final int layoutId148 = 148;

  private static final int layoutId200 = 200;

  private static final int layoutId252 = 252;

  private static final int layoutId304 = 304;

  private static final int layoutId356 = 356;

  private static final int layoutId408 = 408;

  private static final int layoutId460 = 460;

  private static final int layoutId512 = 512;

  private static final int layoutId564 = 564;

  private static final int layoutId45 = 45;

  private static final int layoutId97 = 97;

  private static final int layoutId149 = 149;

  private static final int layoutId201 = 201;

  private static final int layoutId253 = 253;

  private static final int layoutId305 = 305;

  private static final int layoutId357 = 357;

  private static final int layoutId409 = 409;

  private static final int layoutId461 = 461;

  private static final int layoutId513 = 513;

  private static final int layoutId565 = 565;

  private static final int layoutId46 = 46;

  private static final int layoutId98 = 98;

  private static final int layoutId150 = 150;

  private static final int layoutId202 = 202;

  private static final int layoutId254 = 254;

  private static final int layoutId306 = 306;

  private static final int layoutId358 = 358;

  private static final int layoutId410 = 410;

  private static final int layoutId462 = 462;

  private static final int layoutId514 = 514;

  private static final int layoutId566 = 566;

  private static final int layoutId47 = 47;

  private static final int layoutId99 = 99;

  private static final int layoutId151 = 151;

  private static final int layoutId203 = 203;

  private static final int layoutId255 = 255;

  private static final int layoutId307 = 307;

  private static final int layoutId359 = 359;

  private static final int layoutId411 = 411;

  private static final int layoutId463 = 463;

  private static final int layoutId515 = 515;

  private static final int layoutId567 = 567;

  private static final int layoutId48 = 48;

  private static final int layoutId100 = 100;

  private static final int layoutId152 = 152;

  private static final int layoutId204 = 204;

  private static final int layoutId256 = 256;

  private static final int layoutId308 = 308;

  private static final int layoutId360 = 360;

  private static final int layoutId412 = 412;

  private static final int layoutId464 = 464;

  private static final int layoutId516 = 516;

  private static final int layoutId568 = 568;

  private static final int layoutId49 = 49;

  private static final int layoutId101 = 101;

  private static final int layoutId153 = 153;

  private static final int layoutId205 = 205;

  private static final int layoutId257 = 257;

  private static final int layoutId309 = 309;

  private static final int layoutId361 = 361;

  private static final int layoutId413 = 413;

  private static final int layoutId465 = 465;

  private static final int layoutId517 = 517;

  private static final int layoutId569 = 569;

  private static final int layoutId50 = 50;

  private static final int layoutId102 = 102;

  private static final int layoutId154 = 154;

  private static final int layoutId206 = 206;

  private static final int layoutId258 = 258;

  private static final int layoutId310 = 310;

  private static final int layoutId362 = 362;

  private static final int layoutId414 = 414;

  private static final int layoutId466 = 466;

  private static final int layoutId518 = 518;

  private static final int layoutId570 = 570;

  private static final int layoutId51 = 51;

  private static final int layoutId103 = 103;

  private static final int layoutId155 = 155;

  private static final int layoutId207 = 207;

  private static final int layoutId259 = 259;

  private static final int layoutId311 = 311;

  private static final int layoutId363 = 363;

  private static final int layoutId415 = 415;

  private static final int layoutId467 = 467;

  private static final int layoutId519 = 519;

  private static final int layoutId571 = 571;

  private static final int layoutId52 = 52;

  private static final int layoutId104 = 104;

  private static final int layoutId156 = 156;

  private static final int layoutId208 = 208;

  private static final int layoutId260 = 260;

  private static final int layoutId312 = 312;

  private static final int layoutId364 = 364;

  private static final int layoutId416 = 416;

  private static final int layoutId468 = 468;

  private static final int layoutId520 = 520;

  private static final int layoutId572 = 572;

  /**
   * This is the lowest value in the class. The range 1 to 17 is shared with the CATEGORY_
   * constants and BINDER_VERSION, so check those too before using a low number here.
   */
  private static final int layoutId1 = 1;

  private static final int layoutId53 = 53;

  private static final int layoutId105 = 105;

  private static final int layoutId157 = 157;

  /**
   * From here descriptive names mix with layoutIdN names in the same stride. The value still goes
   * up by 52 per line, for example 209, 261, 313, 365.
   */
  private static final int LAYOUT_ID_ACTIVITY_GAMBLING_MISSION_JOIN = 209;

  private static final int LAYOUT_ID_ACTIVITY_KO_LETTER_FLASH_CARD = 261;

  private static final int LAYOUT_ID_ACTIVITY_LESSON_FINISH_STATIC = 313;

  private static final int LAYOUT_ID_ACTIVITY_PRELOAD = 365;

  private static final int LAYOUT_ACTIVITY_SHORTCUT_PREPARE = 417;

  /**
   * LAYOUT_AI_M5 (469) and LAYOUT_AI_M5_ALT (483) are separate constants with different values.
   * Code that chooses between them decides which one applies, so keep them distinct.
   */
  private static final int LAYOUT_AI_M5 = 469;

  private static final int LAYOUT_ALL_CATEGORY_VIEW = 521;

  private static final int layoutId573 = 573;

  private static final int layoutId54 = 54;

  private static final int layoutId106 = 106;

  private static final int layoutId158 = 158;

  private static final int layoutId210 = 210;

  private static final int layoutId262 = 262;

  private static final int layoutId314 = 314;

  private static final int layoutId366 = 366;

  private static final int layoutId418 = 418;

  private static final int layoutId470 = 470;

  private static final int layoutId522 = 522;

  private static final int layoutId2 = 2;

  /**
   * LAYOUT_CL_FOOTER is 574. It sits next to layoutId573 and layoutId575 by value, not by name.
   */
  private static final int LAYOUT_CL_FOOTER = 574;

  /**
   * BINDER_VERSION does not use the layout naming. Its value 3 is the only 3 in the class, and it
   * falls inside the low range also used by layoutId1, layoutId2 and CATEGORY_FOUR. If you change
   * it, make sure it does not collide with those.
   */
  private static final int BINDER_VERSION = 3;

  private static final int layoutId55 = 55;

  private static final int layoutId107 = 107;

  private static final int layoutId159 = 159;

  private static final int LAYOUT_ID_ACTIVITY_GAMBLING_SHARE = 211;

  private static final int LAYOUT_ID_ACTIVITY_KO_LETTER_WRITE_SELF_EXAM = 263;

  /**
   * The "_2" suffix does not mean a larger value. LAYOUT_ID_ACTIVITY_LESSON_LIST_2 is 315, below
   * LAYOUT_ID_ACTIVITY_LESSON_LIST at 317.
   */
  private static final int LAYOUT_ID_ACTIVITY_LESSON_LIST_2 = 315;

  private static final int LAYOUT_ID_ACTIVITY_PREMIUM_ADVANTAGE_PAGE = 367;

  private static final int LAYOUT_ACTIVITY_SPECIAL_DAILY_ATTENDANCE = 419;

  private static final int LAYOUT_AI_FOOTER = 471;

  private static final int LAYOUT_ALL_LEVEL_VIEW = 523;

  private static final int layoutId575 = 575;

  /**
   * Each CATEGORY_ value equals the number word in its name (FOUR = 4, SIX = 6, up to TWELVE =
   * 12). Keep the name and value in step, and keep clear of the layoutIdN values 1, 2, 5, 7, 9, 13
   * to 17 that fill the gaps.
   */
  private static final int CATEGORY_FOUR = 4;

  private static final int layoutId56 = 56;

  private static final int layoutId108 = 108;

  private static final int layoutId160 = 160;

  private static final int layoutId212 = 212;

  private static final int layoutId264 = 264;

  private static final int layoutId316 = 316;

  private static final int layoutId368 = 368;

  private static final int layoutId420 = 420;

  private static final int layoutId472 = 472;

  private static final int layoutId524 = 524;

  private static final int LAYOUT_CL_M1 = 576;

  private static final int layoutId5 = 5;

  private static final int layoutId57 = 57;

  private static final int layoutId109 = 109;

  private static final int layoutId161 = 161;

  private static final int LAYOUT_ID_ACTIVITY_HOME = 213;

  /**
   * LAYOUT_ID_ACTIVITY_PRIVADOR_FINISH (265) is spelled differently from the KO_LETTER constants
   * at 261 and 263. Search for both spellings when looking for related entries.
   */
  private static final int LAYOUT_ID_ACTIVITY_PRIVADOR_FINISH = 265;

  private static final int LAYOUT_ID_ACTIVITY_LESSON_LIST = 317;

  private static final int LAYOUT_ID_ACTIVITY_PROFILE = 369;

  private static final int LAYOUT_ACTIVITY_SPECIAL_KANA_LESSON = 421;

  private static final int LAYOUT_AI_M10 = 473;

  private static final int LAYOUT_AUDIO_SPEED = 525;

  private static final int layoutId577 = 577;

  private static final int CATEGORY_SIX = 6;

  private static final int layoutId58 = 58;

  private static final int layoutId110 = 110;

  private static final int layoutId162 = 162;

  private static final int layoutId214 = 214;

  private static final int layoutId266 = 266;

  private static final int layoutId318 = 318;

  private static final int layoutId370 = 370;

  private static final int layoutId422 = 422;

  private static final int layoutId474 = 474;

  private static final int layoutId526 = 526;

  private static final int LAYOUT_CL_M2 = 578;

  private static final int layoutId7 = 7;

  private static final int layoutId59 = 59;

  private static final int layoutId111 = 111;

  private static final int layoutId163 = 163;

  private static final int LAYOUT_ID_ACTIVITY_HSK_CATEGORY_LIST = 215;

  /**
   * LAYOUT_ID_ACTIVITY_KP_GRAMMAR_2 is 267, two below LAYOUT_ID_ACTIVITY_KP_GRAMMAR at 269. The
   * suffixed name has the smaller value.
   */
  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR_2 = 267;

  private static final int LAYOUT_ID_ACTIVITY_LESSON_PASS = 319;

  private static final int LAYOUT_ID_ACTIVITY_PURCHASE_SUCC = 371;

  private static final int LAYOUT_ACTIVITY_STAR_WORD = 423;

  private static final int LAYOUT_AI_M1 = 475;

  private static final int LAYOUT_AUDIO_SPEED_GRID = 527;

  private static final int layoutId579 = 579;

  private static final int CATEGORY_EIGHT = 8;

  private static final int layoutId60 = 60;

  private static final int layoutId112 = 112;

  private static final int layoutId164 = 164;

  private static final int layoutId216 = 216;

  private static final int layoutId268 = 268;

  private static final int layoutId320 = 320;

  private static final int layoutId372 = 372;

  private static final int layoutId424 = 424;

  private static final int layoutId476 = 476;

  private static final int layoutId528 = 528;

  private static final int LAYOUT_CL_M3 = 580;

  private static final int layoutId9 = 9;

  private static final int layoutId61 = 61;

  private static final int layoutId113 = 113;

  private static final int layoutId165 = 165;

  private static final int LAYOUT_ID_ACTIVITY_HSK_FILTER = 217;

  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR = 269;

  private static final int LAYOUT_ID_ACTIVITY_LIST = 321;

  private static final int LAYOUT_ID_ACTIVITY_READING = 373;

  private static final int LAYOUT_ACTIVITY_STREAK_DETAIL = 425;

  private static final int LAYOUT_AI_M2 = 477;

  /**
   * LAYOUT_BADGE_IN_SHARE_CARD_2 is 529 and LAYOUT_BADGE_IN_SHARE_CARD is 531. As with the other
   * suffixed pairs, the "_2" entry is the lower one.
   */
  private static final int LAYOUT_BADGE_IN_SHARE_CARD_2 = 529;

  private static final int layoutId581 = 581;

  /**
   * CATEGORY_TEN, CATEGORY_ELEVEN and CATEGORY_TWELVE take the consecutive values 10, 11 and 12.
   * Any new low constant must skip all three.
   */
  private static final int CATEGORY_TEN = 10;

  private static final int layoutId62 = 62;

  private static final int layoutId114 = 114;

  private static final int layoutId166 = 166;

  private static final int layoutId218 = 218;

  private static final int layoutId270 = 270;

  private static final int layoutId322 = 322;

  private static final int layoutId374 = 374;

  private static final int layoutId426 = 426;

  private static final int layoutId478 = 478;

  private static final int layoutId530 = 530;

  private static final int LAYOUT_CL_M4 = 582;

  private static final int CATEGORY_ELEVEN = 11;

  private static final int layoutId63 = 63;

  private static final int layoutId115 = 115;

  private static final int layoutId167 = 167;

  private static final int LAYOUT_ID_ACTIVITY_HSK_HISTORY = 219;

  /**
   * LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST_2 (271) is below LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST (273).
   * This matches the KP_GRAMMAR pair at 267 and 269.
   */
  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST_2 = 271;

  /**
   * LAYOUT_ID_ACTIVITY_LOGIN_1 is 323, below LAYOUT_ID_ACTIVITY_LOGIN at 325. Suffix digits do not
   * give value order.
   */
  private static final int LAYOUT_ID_ACTIVITY_LOGIN_1 = 323;

  private static final int LAYOUT_ID_ACTIVITY_READING_LIST = 375;

  private static final int LAYOUT_ACTIVITY_TT_FEED_BACK = 427;

  private static final int LAYOUT_AI_M3 = 479;

  private static final int LAYOUT_BADGE_IN_SHARE_CARD = 531;

  private static final int layoutId583 = 583;

  private static final int CATEGORY_TWELVE = 12;

  private static final int layoutId64 = 64;

  private static final int layoutId116 = 116;

  private static final int layoutId168 = 168;

  private static final int layoutId220 = 220;

  private static final int layoutId272 = 272;

  private static final int layoutId324 = 324;

  private static final int layoutId376 = 376;

  private static final int layoutId428 = 428;

  private static final int layoutId480 = 480;

  private static final int layoutId532 = 532;

  private static final int LAYOUT_CL_M5 = 584;


  /**
   * The low run picks up again at 13 and continues through 17.
   */
  private static final int layoutId13 = 13;

  private static final int layoutId65 = 65;

  private static final int layoutId117 = 117;

  private static final int layoutId169 = 169;

  private static final int LAYOUT_ID_ACTIVITY_HSK_LV_LIST = 221;

  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST = 273;

  private static final int LAYOUT_ID_ACTIVITY_LOGIN = 325;

  private static final int LAYOUT_ID_ACTIVITY_READING_QUIZ = 377;

  private static final int LAYOUT_ACTIVITY_TT_MAIN = 429;

  private static final int LAYOUT_AI_M4 = 481;

  private static final int LAYOUT_BADGE_VIEW = 533;

  private static final int layoutId585 = 585;

  private static final int layoutId14 = 14;

  private static final int layoutId66 = 66;

  private static final int layoutId118 = 118;

  private static final int layoutId170 = 170;

  private static final int layoutId222 = 222;

  private static final int layoutId274 = 274;

  private static final int layoutId326 = 326;

  private static final int layoutId378 = 378;

  private static final int layoutId430 = 430;

  private static final int layoutId482 = 482;

  private static final int layoutId534 = 534;

  private static final int LAYOUT_CL_M6 = 586;

  private static final int layoutId15 = 15;

  private static final int layoutId67 = 67;

  private static final int layoutId119 = 119;

  private static final int layoutId171 = 171;

  /**
   * LAYOUT_ID_ACTIVITY_HSK_SUMMART keeps its spelling as is. Renaming it changes only the Java
   * name, not its value 223.
   */
  private static final int LAYOUT_ID_ACTIVITY_HSK_SUMMART = 223;

  private static final int LAYOUT_ID_ACTIVITY_KP_LIST_ENTRANCE = 275;

  private static final int LAYOUT_ID_ACTIVITY_MASTERY_INFO = 327;

  /**
   * LAYOUT_ID_ACTIVITY_READING_SQUIZ (379) and LAYOUT_ID_ACTIVITY_READING_QUIZ (377) are different
   * constants two apart. Do not merge them by name.
   */
  private static final int LAYOUT_ID_ACTIVITY_READING_SQUIZ = 379;

  private static final int LAYOUT_ACTIVITY_TT_NOTE = 431;

  private static final int LAYOUT_AI_M5_ALT = 483;

  private static final int LAYOUT_BADGE_WALL_VIEW = 535;

  private static final int layoutId587 = 587;

  private static final int layoutId16 = 16;

  private static final int layoutId68 = 68;

  private static final int layoutId120 = 120;

  private static final int layoutId172 = 172;

  private static final int layoutId224 = 224;

  private static final int layoutId276 = 276;

  private static final int layoutId328 = 328;

  private static final int layoutId380 = 380;

  private static final int layoutId432 = 432;

  private static final int layoutId484 = 484;

  private static final int layoutId536 = 536;

  private static final int LAYOUT_CL_M7 = 588;

  private static final int layoutId17 = 17;

  private static final int layoutId69 = 69;

  private static final int layoutId121 = 121;

  private static final int layoutId173 = 173;

  private static final int LAYOUT_ID_ACTIVITY_HSK_WORD_LIST = 225;

  private static final int LAYOUT_ID_ACTIVITY_KP_NOTE_EDIT = 277;

  /**
   * This is the last entry at 329, following 277 in the same 52-step stride. The next free value
   * in that stride would be 381, but layoutId380 is adjacent, so confirm 381 is unused before
   * adding it.
   */
  private static final int LAYOUT_ID_ACTIVITY_MERGE_PROGRESS = 329;

}
