/*
 * Builds, once at class load, an in-memory list of provinces, each holding its own list of cities,
 * from a JSON array literal kept in a string constant. A static initializer parses that literal
 * with org.json, turns each array element into a Province whose City list keeps the order of the
 * names in the literal, and appends it to a shared static list. getProvinces returns that same
 * list from any instance. The static block relies on the list field being created before it runs,
 * and a parse failure is only printed, which leaves the list empty or partly filled.
 */
package com.snail.pay;

import com.snail.pay.util.City;
import com.snail.pay.util.Province;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state: the JSON text and the parsed list are both static, so every
 * instance sees the same data, and getProvinces is the only instance member.
 */
public class ProvinceConst {
	/**
	 * Must stay a JSON array of objects, each with a string "name" and an array "cities" of
	 * strings, because the static block reads exactly those two keys with getString and
	 * getJSONArray. The runs of spaces sit outside the quoted strings, so the parser treats them
	 * as whitespace and they never reach a name. The array has 33 objects, from one with 18 cities
	 * down to one with 2. Some city names occur under more than one province, so a city name alone
	 * does not identify its province. A repeated name within one cities array becomes two separate
	 * City objects, because no check removes it.
	 */
	public static final String provinceJson=
	"[    " +
	    "{        " +
	        "\"name\": \"北京\",        " +
	        "\"cities\": [            " +
	            "\"西城\",            " +
	            "\"东城\",            " +
	            "\"崇文\",            " +
	            "\"宣武\",            " +
	            "\"朝阳\",            " +
	            "\"海淀\",            " +
	            "\"丰台\",            " +
	            "\"石景山\",            " +
	            "\"门头沟\",            " +
	            "\"房山\",            " +
	            "\"通州\",            " +
	            "\"顺义\",            " +
	            "\"大兴\",            " +
	            "\"昌平\",            " +
	            "\"平谷\",            " +
	            "\"怀柔\",            " +
	            "\"密云\",            " +
	            "\"延庆\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"天津\",        " +
	        "\"cities\": [            " +
	            "\"和平\",            " +
	            "\"河东\",            " +
	            "\"河西\",            " +
	            "\"南开\",            " +
	            "\"河北\",            " +
	            "\"红桥\",            " +
	            "\"塘沽\",            " +
	            "\"汉沽\",            " +
	            "\"大港\",            " +
	            "\"东丽\",            " +
	            "\"西青\",            " +
	            "\"北辰\",            " +
	            "\"津南\",            " +
	            "\"武清\",            " +
	            "\"宝坻\",            " +
	            "\"静海\",            " +
	            "\"宁河\",            " +
	            "\"蓟县\",            " +
	            "\"开发区\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"河北\",        " +
	        "\"cities\": [            " +
	            "\"石家庄\",            " +
	            "\"秦皇岛\",            " +
	            "\"廊坊\",            " +
	            "\"保定\",            " +
	            "\"邯郸\",            " +
	            "\"唐山\",            " +
	            "\"邢台\",            " +
	            "\"衡水\",            " +
	            "\"张家口\",            " +
	            "\"承德\",            " +
	            "\"沧州\",            " +
	            "\"衡水\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"山西\",        " +
	        "\"cities\": [            " +
	            "\"太原\",            " +
	            "\"大同\",            " +
	            "\"长治\",            " +
	            "\"晋中\",            " +
	            "\"阳泉\",            " +
	            "\"朔州\",            " +
	            "\"运城\",            " +
	            "\"临汾\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"内蒙古\",        " +
	        "\"cities\": [            " +
	            "\"呼和浩特\",            " +
	            "\"赤峰\",            " +
	            "\"通辽\",            " +
	            "\"锡林郭勒\",            " +
	            "\"兴安\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"辽宁\",        " +
	        "\"cities\": [            " +
	            "\"大连\",            " +
	            "\"沈阳\",            " +
	            "\"鞍山\",            " +
	            "\"抚顺\",            " +
	            "\"营口\",            " +
	            "\"锦州\",            " +
	            "\"丹东\",            " +
	            "\"朝阳\",            " +
	            "\"辽阳\",            " +
	            "\"阜新\",            " +
	            "\"铁岭\",            " +
	            "\"盘锦\",            " +
	            "\"本溪\",            " +
	            "\"葫芦岛\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"吉林\",        " +
	        "\"cities\": [            " +
	            "\"长春\",            " +
	            "\"吉林\",            " +
	            "\"四平\",            " +
	            "\"辽源\",            " +
	            "\"通化\",            " +
	            "\"延吉\",            " +
	            "\"白城\",            " +
	            "\"辽源\",            " +
	            "\"松原\",            " +
	            "\"临江\",            " +
	            "\"珲春\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"黑龙江\",        " +
	        "\"cities\": [            " +
	            "\"哈尔滨\",            " +
	            "\"齐齐哈尔\",            " +
	            "\"大庆\",            " +
	            "\"牡丹江\",            " +
	            "\"鹤岗\",            " +
	            "\"佳木斯\",            " +
	            "\"绥化\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"上海\",        " +
	        "\"cities\": [            " +
	            "\"浦东\",            " +
	            "\"杨浦\",            " +
	            "\"徐汇\",            " +
	            "\"静安\",            " +
	            "\"卢湾\",            " +
	            "\"黄浦\",            " +
	            "\"普陀\",            " +
	            "\"闸北\",            " +
	            "\"虹口\",            " +
	            "\"长宁\",            " +
	            "\"宝山\",            " +
	            "\"闵行\",            " +
	            "\"嘉定\",            " +
	            "\"金山\",            " +
	            "\"松江\",            " +
	            "\"青浦\",            " +
	            "\"崇明\",            " +
	            "\"奉贤\",            " +
	            "\"南汇\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"江苏\",        " +
	        "\"cities\": [            " +
	            "\"南京\",            " +
	            "\"苏州\",            " +
	            "\"无锡\",            " +
	            "\"常州\",            " +
	            "\"扬州\",            " +
	            "\"徐州\",            " +
	            "\"南通\",            " +
	            "\"镇江\",            " +
	            "\"泰州\",            " +
	            "\"淮安\",            " +
	            "\"连云港\",            " +
	            "\"宿迁\",            " +
	            "\"盐城\",            " +
	            "\"淮阴\",            " +
	            "\"沐阳\",            " +
	            "\"张家港\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"浙江\",        " +
	        "\"cities\": [            " +
	            "\"杭州\",            " +
	            "\"金华\",            " +
	            "\"宁波\",            " +
	            "\"温州\",            " +
	            "\"嘉兴\",            " +
	            "\"绍兴\",            " +
	            "\"丽水\",            " +
	            "\"湖州\",            " +
	            "\"台州\",            " +
	            "\"舟山\",            " +
	            "\"衢州\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"安徽\",        " +
	        "\"cities\": [            " +
	            "\"合肥\",            " +
	            "\"马鞍山\",            " +
	            "\"蚌埠\",            " +
	            "\"黄山\",            " +
	            "\"芜湖\",            " +
	            "\"淮南\",            " +
	            "\"铜陵\",            " +
	            "\"阜阳\",            " +
	            "\"宣城\",            " +
	            "\"安庆\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"福建\",        " +
	        "\"cities\": [            " +
	            "\"福州\",            " +
	            "\"厦门\",            " +
	            "\"泉州\",            " +
	            "\"漳州\",            " +
	            "\"南平\",            " +
	            "\"龙岩\",            " +
	            "\"莆田\",            " +
	            "\"三明\",            " +
	            "\"宁德\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"江西\",        " +
	        "\"cities\": [            " +
	            "\"南昌\",            " +
	            "\"景德镇\",            " +
	            "\"上饶\",            " +
	            "\"萍乡\",            " +
	            "\"九江\",            " +
	            "\"吉安\",            " +
	            "\"宜春\",            " +
	            "\"鹰潭\",            " +
	            "\"新余\",            " +
	            "\"赣州\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"山东\",        " +
	        "\"cities\": [            " +
	            "\"青岛\",            " +
	            "\"济南\",            " +
	            "\"淄博\",            " +
	            "\"烟台\",            " +
	            "\"泰安\",            " +
	            "\"临沂\",            " +
	            "\"日照\",            " +
	            "\"德州\",            " +
	            "\"威海\",            " +
	            "\"东营\",            " +
	            "\"荷泽\",            " +
	            "\"济宁\",            " +
	            "\"潍坊\",            " +
	            "\"枣庄\",            " +
	            "\"聊城\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"河南\",        " +
	        "\"cities\": [            " +
	            "\"郑州\",            " +
	            "\"洛阳\",            " +
	            "\"开封\",            " +
	            "\"平顶山\",            " +
	            "\"濮阳\",            " +
	            "\"安阳\",            " +
	            "\"许昌\",            " +
	            "\"南阳\",            " +
	            "\"信阳\",            " +
	            "\"周口\",            " +
	            "\"新乡\",            " +
	            "\"焦作\",            " +
	            "\"三门峡\",            " +
	            "\"商丘\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"湖北\",        " +
	        "\"cities\": [            " +
	            "\"武汉\",            " +
	            "\"襄樊\",            " +
	            "\"孝感\",            " +
	            "\"十堰\",            " +
	            "\"荆州\",            " +
	            "\"黄石\",            " +
	            "\"宜昌\",            " +
	            "\"黄冈\",            " +
	            "\"恩施\",            " +
	            "\"鄂州\",            " +
	            "\"江汉\",            " +
	            "\"随枣\",            " +
	            "\"荆沙\",            " +
	            "\"咸宁\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"湖南\",        " +
	        "\"cities\": [            " +
	            "\"长沙\",            " +
	            "\"湘潭\",            " +
	            "\"岳阳\",            " +
	            "\"株洲\",            " +
	            "\"怀化\",            " +
	            "\"永州\",            " +
	            "\"益阳\",            " +
	            "\"张家界\",            " +
	            "\"常德\",            " +
	            "\"衡阳\",            " +
	            "\"湘西\",            " +
	            "\"邵阳\",            " +
	            "\"娄底\",            " +
	            "\"郴州\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"广东\",        " +
	        "\"cities\": [            " +
	            "\"广州\",            " +
	            "\"深圳\",            " +
	            "\"东莞\",            " +
	            "\"佛山\",            " +
	            "\"珠海\",            " +
	            "\"汕头\",            " +
	            "\"韶关\",            " +
	            "\"江门\",            " +
	            "\"梅州\",            " +
	            "\"揭阳\",            " +
	            "\"中山\",            " +
	            "\"河源\",            " +
	            "\"惠州\",            " +
	            "\"茂名\",            " +
	            "\"湛江\",            " +
	            "\"阳江\",            " +
	            "\"潮州\",            " +
	            "\"云浮\",            " +
	            "\"汕尾\",            " +
	            "\"潮阳\",            " +
	            "\"肇庆\",            " +
	            "\"顺德\",            " +
	            "\"清远\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"广西\",        " +
	        "\"cities\": [            " +
	            "\"南宁\",            " +
	            "\"桂林\",            " +
	            "\"柳州\",            " +
	            "\"梧州\",            " +
	            "\"来宾\",            " +
	            "\"贵港\",            " +
	            "\"玉林\",            " +
	            "\"贺州\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"海南\",        " +
	        "\"cities\": [            " +
	            "\"海口\",            " +
	            "\"三亚\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"重庆\",        " +
	        "\"cities\": [            " +
	            "\"渝中\",            " +
	            "\"大渡口\",            " +
	            "\"江北\",            " +
	            "\"沙坪坝\",            " +
	            "\"九龙坡\",            " +
	            "\"南岸\",            " +
	            "\"北碚\",            " +
	            "\"万盛\",            " +
	            "\"双桥\",            " +
	            "\"渝北\",            " +
	            "\"巴南\",            " +
	            "\"万州\",            " +
	            "\"涪陵\",            " +
	            "\"黔江\",            " +
	            "\"长寿\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"四川\",        " +
	        "\"cities\": [            " +
	            "\"成都\",            " +
	            "\"达州\",            " +
	            "\"南充\",            " +
	            "\"乐山\",            " +
	            "\"绵阳\",            " +
	            "\"德阳\",            " +
	            "\"内江\",            " +
	            "\"遂宁\",            " +
	            "\"宜宾\",            " +
	            "\"巴中\",            " +
	            "\"自贡\",            " +
	            "\"康定\",            " +
	            "\"攀枝花\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"贵州\",        " +
	        "\"cities\": [            " +
	            "\"贵阳\",            " +
	            "\"遵义\",            " +
	            "\"安顺\",            " +
	            "\"黔西南\",            " +
	            "\"都匀\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"云南\",        " +
	        "\"cities\": [            " +
	            "\"昆明\",            " +
	            "\"丽江\",            " +
	            "\"昭通\",            " +
	            "\"玉溪\",            " +
	            "\"临沧\",            " +
	            "\"文山\",            " +
	            "\"红河\",            " +
	            "\"楚雄\",            " +
	            "\"大理\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"西藏\",        " +
	        "\"cities\": [            " +
	            "\"拉萨\",            " +
	            "\"林芝\",            " +
	            "\"日喀则\",            " +
	            "\"昌都\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"陕西\",        " +
	        "\"cities\": [            " +
	            "\"西安\",            " +
	            "\"咸阳\",            " +
	            "\"延安\",            " +
	            "\"汉中\",            " +
	            "\"榆林\",            " +
	            "\"商南\",            " +
	            "\"略阳\",            " +
	            "\"宜君\",            " +
	            "\"麟游\",            " +
	            "\"白河\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"甘肃\",        " +
	        "\"cities\": [            " +
	            "\"兰州\",            " +
	            "\"金昌\",            " +
	            "\"天水\",            " +
	            "\"武威\",            " +
	            "\"张掖\",            " +
	            "\"平凉\",            " +
	            "\"酒泉\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"青海\",        " +
	        "\"cities\": [            " +
	            "\"黄南\",            " +
	            "\"海南\",            " +
	            "\"西宁\",            " +
	            "\"海东\",            " +
	            "\"海西\",            " +
	            "\"海北\",            " +
	            "\"果洛\",            " +
	            "\"玉树\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"宁夏\",        " +
	        "\"cities\": [            " +
	            "\"银川\",            " +
	            "\"吴忠\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"新疆\",        " +
	        "\"cities\": [            " +
	            "\"乌鲁木齐\",            " +
	            "\"哈密\",            " +
	            "\"喀什\",            " +
	            "\"巴音郭楞\",            " +
	            "\"昌吉\",            " +
	            "\"伊犁\",            " +
	            "\"阿勒泰\",            " +
	            "\"克拉玛依\",            " +
	            "\"博尔塔拉\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"香港\",        " +
	        "\"cities\": [            " +
	            "\"中西区\",            " +
	            "\"湾仔区\",            " +
	            "\"东区\",            " +
	            "\"南区\",            " +
	            "\"九龙-油尖旺区\",            " +
	            "\"九龙-深水埗区\",            " +
	            "\"九龙-九龙城区\",            " +
	            "\"九龙-黄大仙区\",            " +
	            "\"九龙-观塘区\",            " +
	            "\"新界-北区\",            " +
	            "\"新界-大埔区\",            " +
	            "\"新界-沙田区\",            " +
	            "\"新界-西贡区\",            " +
	            "\"新界-荃湾区\",            " +
	            "\"新界-屯门区\",            " +
	            "\"新界-元朗区\",            " +
	            "\"新界-葵青区\",            " +
	            "\"新界-离岛区\"        " +
	        "]    " +
	    "},    " +
	    "{        " +
	        "\"name\": \"澳门\",        " +
	        "\"cities\": [            " +
	            "\"花地玛堂区\",            " +
	            "\"圣安多尼堂区\",            " +
	            "\"大堂区\",            " +
	            "\"望德堂区\",            " +
	            "\"风顺堂区\",            " +
	            "\"嘉模堂区\",            " +
	            "\"圣方济各堂区\",            " +
	            "\"路氹城\"        " +
	        "]    " +
	    "}" +
	"]";
	
	/**
	 * Returns the static list itself rather than a copy, so adding, removing or reordering entries
	 * through the returned list changes what every other caller and instance sees afterwards.
	 * Calling it before the class has loaded is not possible, because creating the instance
	 * triggers the static block first.
	 */
	public List<Province> getProvinces(){
		return provinces;
	}
	
	/**
	 * Must be initialized textually before the static block, because static initializers run in
	 * source order. If this line came after the block, its new empty ArrayList would replace the
	 * list the block had just filled. The field is public, static and not final, so code elsewhere
	 * can reassign it, and getProvinces would then return the new list.
	 */
	public static List<Province> provinces=new ArrayList<Province>();
	
	static {
		   // Declared outside the try so that the parsed array could still be referenced after the
		   // block, although only the loop inside the try uses it.
		   JSONArray jsonArray;
		   try {
			// Parses the whole literal at once. If the text is not a valid JSON array, the
			// constructor throws JSONException before any Province is added, so the catch leaves
			// provinces empty.
			jsonArray = new JSONArray(provinceJson);
			 // Walks the array in index order, so provinces ends up in the same order as the
			 // objects in the literal. With the current text that is 33 additions, and index 0
			 // becomes the first element of the list.
			 for(int i=0;i<jsonArray.length();i++)
	        {
				  // Throws JSONException if an element is not an object. Provinces already added
				  // before that element stay in the list, and the catch ends the loop without
				  // adding the rest.
				  JSONObject object=jsonArray.getJSONObject(i);
	              // Reads the "cities" array before the name. If either key is missing, the
	              // exception skips this province and every later one, while earlier provinces
	              // remain in the list.
	              JSONArray cities= object.getJSONArray("cities");
	              // The name is taken as it stands in the JSON, with no trimming or checking, so
	              // whatever text sits between the quotes becomes the province name.
	              String  name=object.getString("name");
	              // A new Province is made for each element, so no two entries share one object,
	              // even if the same name appeared twice in the literal.
	              Province p=new Province();
	              p.setName(name);
	              // Builds a fresh list for each province, so the City lists of different
	              // provinces never share storage.
	              List<City> list=new ArrayList<City>();
	              // Copies every name in order. For the object with two names, list ends with two
	              // City objects, at index 0 and 1, in the order they appear in the literal. An
	              // empty cities array would still produce a Province with an empty list, not a
	              // null one.
	              for(int m=0;m<cities.length();m++)
	              {
	            	  // Each City holds only a name here, and nothing links it back to its
	            	  // Province apart from its membership in that province's list.
	            	  City c=new City();
	            	  // getString takes the m-th entry of this province's cities array, so the
	            	  // City order matches the text order. No check removes repeats, so a name
	            	  // listed twice becomes two separate City objects.
	            	  c.setName(cities.getString(m));
	            	  list.add(c);
	              }
	              // The list is set only after it is complete, so a Province never holds a partly
	              // filled city list, even when a later entry throws.
	              p.setCities(list);
	              // Appending happens only after name and cities are both set. A failure partway
	              // through one element therefore drops that element entirely, rather than adding
	              // a half-built Province.
	              provinces.add(p);
	        }
		} catch (JSONException e) {
			// The exception is printed and swallowed, so class loading still succeeds and callers
			// get whatever provinces were added before the failure. Nothing in the returned list
			// signals that parsing stopped early, so an empty or short list is the only sign.
			e.printStackTrace();
		}
	}
}
