/*
 * Parses a reply that lists recharge cards into Card objects and records their ids joined by
 * underscores. It can also filter those cards against a JsonCardsType by matching id and a
 * properties substring. parseObject_2 drives the parse and hands each array element to
 * Card.parseObject. Before getCards(properties, type) is called, both this card list and the
 * type's list must be populated.
 */
package com.snail.pay.json;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCards extends JsonBase {

	/**
	 * Stays null until a successful parse that finds at least one card.
	 */
	private List<Card> cards;
	/**
	 * Card ids in array order joined by "_"; for example, ids 3, 7 and 12 give "3_7_12".
	 */
	private String cardIdList;

	/**
	 * Hides the JsonBase parser of the same name, so a call through this class builds a JsonCards,
	 * typed as JsonBase.
	 */
	public static JsonBase parseObject(String string) {
		return parseObject_2(string);
	}

	public List<Card> getCards() {
		return cards;
	}

	/*
	 * 返回类型属性中包含properties的充值卡
	 */
	public List<Card> getCards(String properties, JsonCardsType jsonCardsType) {
		// Every type entry is checked against every card. A card is added once for each entry that
		// shares its id and whose properties string contains the argument, so duplicate ids in the
		// type list add the card more than once.
		List<Card> cardlist = new ArrayList<Card>();
		for (int i = 0; i < cards.size(); i++) {
			Card card = cards.get(i);
			for (int m = 0; m < jsonCardsType.getCards().size(); m++) {
				JsonCardsType.TypeCard typeCard = jsonCardsType.getCards().get(m);
				if (card.getId() == typeCard.getId()) {
					if (typeCard.getProperties().contains(properties)) {
						cardlist.add(card);
					}
				}

			}
		}
		return cardlist;
	}

	public void setCards(List<Card> cards) {
		this.cards = cards;
	}

	public String getCardIdList() {
		return cardIdList;
	}

	public void setCardIdList(String cardIdList) {
		this.cardIdList = cardIdList;
	}

	/**
	 * 将string解析为JsonCards
	 * 
	 * @param string
	 * @return
	 */
	public static JsonCards parseObject_2(String string) {
		JsonCards jsonCards = new JsonCards();
		try {
			JSONObject jsonObject = new JSONObject(string);
			// Only code 1 fills the result. Any other code returns an object whose cards stay
			// null, and the inherited code and message are never set here.
			if (jsonObject.getInt("code") == 1) {
				JSONArray jsonArray = jsonObject.getJSONArray("cards");
				// An empty cards array makes the method return null rather than an object, so
				// callers must check for null.
				if (jsonArray.length() == 0) {
					jsonCards = null;
				} else {
					List<Card> cards = new ArrayList<Card>();
					StringBuffer cardIdListBuff = new StringBuffer();
					// need turns true after the first id, so the separator goes only between ids.
					boolean need = false;
					for (int i = 0; i < jsonArray.length(); i++) {
						if (need) {
							cardIdListBuff.append("_");
						}
						// Each element is re-read as a string and parsed on its own. A failure
						// inside the loop skips the setters below, leaving cards and cardIdList
						// null.
						Card card = Card.parseObject(jsonArray.getString(i));
						cards.add(card);
						cardIdListBuff.append(card.getId());
						need = true;
					}
					jsonCards.setCardIdList(cardIdListBuff.toString());
					jsonCards.setCards(cards);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonCards;
	}

	public static class Card {

		/**
		 * Compared with TypeCard ids when filtering; stays 0 if the ID key is absent.
		 */
		private int id;
		/**
		 * 名称
		 */
		private String cardName;
		/**
		 * 价格
		 */
		private BigDecimal price;
		/**
		 * 面额
		 */
		private int money;
		/**
		 * 折算点数
		 */
		private int point;
		/**
		 * 货币名称
		 */
		private String currencyName;
		/**
		 * 货币编号
		 */
		private String currency;
		/**
		 * 平台ID
		 */
		private String platmentId;

		public int getId() {
			return id;
		}

		/**
		 * 设置ID
		 * 
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		public String getCardName() {
			return cardName;
		}

		/**
		 * 设置名称
		 * 
		 * @param card_Name
		 */
		public void setCard_Name(String card_Name) {
			this.cardName = card_Name;
		}

		public BigDecimal getPrice() {
			return price;
		}

		/**
		 * 设置价格
		 * 
		 * @param price
		 */
		public void setPrice(BigDecimal price) {
			this.price = price;
		}

		public int getMoney() {
			return money;
		}

		/**
		 * 设置面额
		 * 
		 * @param money
		 */
		public void setMoney(int money) {
			this.money = money;
		}

		public int getPoint() {
			return point;
		}

		/**
		 * 设置折算点数
		 * 
		 * @param point
		 */
		public void setPoint(int point) {
			this.point = point;
		}

		public String getCurrencyName() {
			return currencyName;
		}

		/**
		 * 设置货币名称
		 * 
		 * @param currency_Name
		 */
		public void setCurrency_Name(String currency_Name) {
			this.currencyName = currency_Name;
		}

		public String getCurrency() {
			return currency;
		}

		/**
		 * 设置货币编号
		 * 
		 * @param currency
		 */
		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public String getPlatmentId() {
			return platmentId;
		}

		/**
		 * 设置平台ID
		 * 
		 * @param platment_Id
		 */
		public void setPlatment_Id(String platment_Id) {
			this.platmentId = platment_Id;
		}

		/**
		 * 将string转换为Card
		 * 
		 * @param string
		 * @return
		 */
		public static Card parseObject(String string) {
			Card card = new Card();
			try {
				JSONObject jsonObject = new JSONObject(string);

				// Keys are upper case, and each missing key leaves its field at 0 or null.
				if (jsonObject.has("ID")) {
					card.setId(jsonObject.getInt("ID"));
				}

				if (jsonObject.has("CARD_NAME")) {
					card.setCard_Name(jsonObject.getString("CARD_NAME"));
				}

				// The price is read as a double and converted with BigDecimal.valueOf, so 9.9
				// becomes 9.9 rather than its exact binary expansion.
				if (jsonObject.has("PRICE")) {
					card.setPrice(BigDecimal.valueOf(jsonObject
							.getDouble("PRICE")));
				}
				if (jsonObject.has("MONEY")) {
					card.setMoney(jsonObject.getInt("MONEY"));
				}
				if (jsonObject.has("POINT")) {
					card.setPoint(jsonObject.getInt("POINT"));
				}
				if (jsonObject.has("CURRENCY_NAME")) {
					card.setCurrency_Name(jsonObject.getString("CURRENCY_NAME"));
				}
				if (jsonObject.has("CURRENCY")) {
					card.setCurrency(jsonObject.getString("CURRENCY"));
				}
				if (jsonObject.has("PLATMENT_ID")) {
					card.setPlatment_Id(jsonObject.getString("PLATMENT_ID"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return card;
		}
	}

}
