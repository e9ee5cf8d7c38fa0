/*
 * Holds fixed display content in three private lists and exposes each through a top-level getter
 * typed as a read-only List. The first list pairs English proverbs with Chinese translations, the
 * second holds single Chinese sayings, and the third holds mipmap drawable resource IDs. No
 * function changes the lists, so their order and contents stay as written.
 */
package com.example.module_hzd_host.data

import com.example.module_hzd_host.R

/**
 * Each Pair keeps the English proverb first and its Chinese translation second, and there are 20
 * entries.
 */
private val linganlist = mutableListOf(
    "Better late than never." to "迟做总比不做好。",
    "Whatever is worth doing at all is worth doing well." to "凡是值得做的事，就值得做好。",
    "Action is the proper fruit of knowledge." to "行动是知识之佳果。",
    "It is lost labour to sow where there is no soil." to "没有土壤，播种也是徒劳。",
    "He that will not work shall not eat." to "不工作者不得食。",
    "Business is business." to "公事公办。",
    "Deliberate slowly, execute promptly." to "慢慢酌量，快快行动。",
    "Put your shoulder to the wheel." to "努力工作。",
    "Never do things by halves." to "做事不要半途而废。",
    "In for a penny, in for a pound." to "做事一开头，就要做到底；一不做，二不休。",
    "Sharp tools make good work." to "工欲善其事，必先利其器。",
    "The first wealth is health." to "健康是人生第一财富。",
    "You can't judge a tree by its bark." to "人不可貌相。",
    "Cease to struggle and you cease to live." to "生命不止，奋斗不息。",
    "The secret of success is constancy to purpose." to "成功的秘密在于始终如一地忠于目标。",
    "Hope for the best, but prepare for the worst." to "做最好的打算，做最坏的准备。",
    "Keep on going and never give up." to "勇往直前，决不放弃！",
    "Time and tide wait for no man." to "岁月不待人。",
    "Where there is a will, there is a way." to "有志者事竟成。",
    "Experience is the best teacher." to "实践出真知。"
)

/**
 * There are 22 entries, each a single string, so any attribution after a dash stays inside the
 * text with no separate author field.
 */
private val daywordlist = mutableListOf(
    "学贵信，信在诚。诚则信矣，信则诚矣。",
    "知之愈明，则行之愈笃;行之愈笃，则知之益明。",
    "治大国,若烹小鲜。——老子",
    "天无边,智无限。——谚语",
    "宁死不背理，宁贫不堕志",
    "为者常成，行者常至。",
    "天见其明，地见其光，君子贵其全也。",
    "心坚石也穿。一谚语",
    "只有功夫深，铁杵磨成针。",
    "路遥知马力，日久见人心。",
    "知止常足，终身不辱。",
    "如切如磋，如琢如磨。",
    "如交不慎，后必成仇。",
    "一言既出，驷马难追。",
    "只有珍惜时间的人，才能得到时间的慷慨。",
    "要珍惜美好时光，不要蹉跎岁月。",
    "且行且珍惜,做事要抓紧。",
    "志士惜日短，愁人知夜长。",
    "爱国之心，赤诚为民，永葆国家昌盛。",
    "爱国之心，赤诚为民，矢志不渝，终身为国。",
    "国家就是大家的，爱国就是每个人的本分。",
    "一寸赤心惟报国。"
)

/**
 * These are Int resource IDs from the generated R class, 20 in all, listed in numeric order.
 */
private val newspiclist = mutableListOf(
    R.mipmap.a_sucai_ban_1,
    R.mipmap.a_sucai_ban_2,
    R.mipmap.a_sucai_ban_3,
    R.mipmap.a_sucai_ban_4,
    R.mipmap.a_sucai_ban_5,
    R.mipmap.a_sucai_ban_6,
    R.mipmap.a_sucai_ban_7,
    R.mipmap.a_sucai_ban_8,
    R.mipmap.a_sucai_ban_9,
    R.mipmap.a_sucai_ban_10,
    R.mipmap.a_sucai_ban_11,
    R.mipmap.a_sucai_ban_12,
    R.mipmap.a_sucai_ban_13,
    R.mipmap.a_sucai_ban_14,
    R.mipmap.a_sucai_ban_15,
    R.mipmap.a_sucai_ban_16,
    R.mipmap.a_sucai_ban_17,
    R.mipmap.a_sucai_ban_18,
    R.mipmap.a_sucai_ban_19,
    R.mipmap.a_sucai_ban_20,
)



/**
 * The getter returns the same backing list without copying it; only the declared List type keeps
 * callers from mutating it.
 */
fun getLinganlist(): List<Pair<String, String>> = linganlist

fun getDaywordlist(): List<String> = daywordlist

fun getNewspiclist(): List<Int> = newspiclist
