/*
 * Parses a reply that lists card types, each an id with a properties string, which JsonCards uses
 * to filter its cards. parseObject_2 checks the result flag and passes each element of the card
 * array to TypeCard.parseObject.
 */
package com.snail.pay.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCardsType extends JsonBase {

	/**
	 * Stays null when result is not 1 or when parsing fails partway through the loop.
	 */
	private List<TypeCard> cards;

	public static JsonBase parseObject(String string) {
		return parseObject_2(string);
	}

	public List<TypeCard> getCards() {
		return cards;
	}

	public void setCards(List<TypeCard> cards) {
		this.cards = cards;
	}

	/**
	 * 将string解析成JsonCardsType
	 * @param string
	 * @return
	 */
	public static JsonCardsType parseObject_2(String string) {
		JsonCardsType jsonCardsType = new JsonCardsType();
		try {
			JSONObject jsonObject = new JSONObject(string);
			// Only result 1 fills the list; any other value returns an object whose cards are
			// null.
			if (jsonObject.getInt("result") == 1) {

				JSONArray jsonArray = jsonObject.getJSONArray("card");
				List<TypeCard> cards = new ArrayList<TypeCard>();
				for (int i = 0; i < jsonArray.length(); i++) {

					TypeCard typeCard = TypeCard.parseObject(jsonArray.getString(i));
					cards.add(typeCard);
				}
				jsonCardsType.setCards(cards);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonCardsType;
	}

	/**
	 * 一级商品信息
	 */
	public static class TypeCard {

		private int id;
		private String properties;

		public int getId() {
			return id;
		}

		/**
		 * 设置ID
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		public String getProperties() {
			return properties;
		}
		
		/**
		 * 设置属性
		 * @param properties
		 */
		public void setProperties(String properties) {
			this.properties = properties;
		}
		/**
		 * 将string解析成TypeCard对象
		 * @param string
		 * @return
		 */
		public static TypeCard parseObject(String string) {
			TypeCard typeCard = new TypeCard();
			try {
				// Each element of the card array is itself an array, and only its first object is
				// read; for example, [{"id":5,"properties":"a,b"}] gives id 5 and properties
				// "a,b".
				JSONObject jsonObject = new JSONArray(string).getJSONObject(0);
				if (jsonObject.has("id")) {
					typeCard.setId(jsonObject.getInt("id"));
				}
				if (jsonObject.has("properties")) {
					String properties = jsonObject.getString("properties");
					typeCard.setProperties(properties);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return typeCard;
		}
	}

}
