/*
 * Gives several kinds of server list entries one shared shape: game types, typed key:value pairs,
 * tables, slot values and shop products. Each filler sets only the group of fields for its kind,
 * and the other fields stay empty strings. Nothing in an instance records which kind it is, so a
 * reader must know where the object came from. Because every field starts as "", a getter returns
 * null only when its setter was given null.
 */
package com.torranix.inbetween.common;

/**
 * One entry of the lists the server sends: a game type, a table, a typed key:value pair or slot values,
 * and the in-app products of the shop.
 */
public class UserData {
	// Game type (GameDataParser.parseGameTypeMap)
	private String gameId = "";
	/**
	 * Counts, bet limit and max bet are kept as text; the class does no parsing or range checks,
	 * so a caller must parse them before doing arithmetic.
	 */
	private String gameTypeCode = "";
	private String gameTypeName = "";
	private String seatCount = "";
	private String playerCount = "";
	private String status = "";
	private String betLimit = "";
	private String maxBet = "";
	// Typed key:value entry (GameDataParser.parseTypedList)
	private String typeKey = "";
	private String typeValue = "";
	// Table (GameDataParser.parseGameEntries* and parseReserved; LoginActivity's lobby tables)
	private String tableCode = "";
	private String tableName = "";
	private String tableCategory = "";
	private String seatInfo = "";
	private String tableStatus = "";
	private String tableDetail = "";
	private String tableStyle = "";
	private String stakeRange = "";
	private String tableOption = "";
	private String tableReference = "";
	private String gameDefId = "";
	private String server = "";
	private String tableId = "";
	// Slot values (GameDataParser.parseGameSlots)
	private String firstSlotValue = "";
	private String secondSlotValue = "";
	private String thirdSlotValue = "";
	// In-app product (StoreManager)
	private String sku = "";
	private String price = "";
	private String title = "";
	private String description = "";

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public void setGameTypeCode(String gameTypeCode) {
		this.gameTypeCode = gameTypeCode;
	}
	/**
	 * Returns "" for entries that were not filled as game types.
	 */
	public String getGameTypeName() {
		return gameTypeName;
	}
	public void setGameTypeName(String gameTypeName) {
		this.gameTypeName = gameTypeName;
	}
	public void setSeatCount(String seatCount) {
		this.seatCount = seatCount;
	}
	public void setPlayerCount(String playerCount) {
		this.playerCount = playerCount;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Bet limit text as given to the setter; this is "" on entries that are not game types.
	 */
	public String getBetLimit() {
		return betLimit;
	}
	public void setBetLimit(String betLimit) {
		this.betLimit = betLimit;
	}
	public void setMaxBet(String maxBet) {
		this.maxBet = maxBet;
	}
	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}
	public void setTypeValue(String typeValue) {
		this.typeValue = typeValue;
	}
	public void setTableCode(String tableCode) {
		this.tableCode = tableCode;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public void setTableCategory(String tableCategory) {
		this.tableCategory = tableCategory;
	}
	public void setSeatInfo(String seatInfo) {
		this.seatInfo = seatInfo;
	}
	public void setTableStatus(String tableStatus) {
		this.tableStatus = tableStatus;
	}
	public void setTableDetail(String tableDetail) {
		this.tableDetail = tableDetail;
	}
	public void setTableStyle(String tableStyle) {
		this.tableStyle = tableStyle;
	}
	public void setStakeRange(String stakeRange) {
		this.stakeRange = stakeRange;
	}
	public void setTableOption(String tableOption) {
		this.tableOption = tableOption;
	}
	public void setTableReference(String tableReference) {
		this.tableReference = tableReference;
	}
	public void setGameDefId(String gameDefId) {
		this.gameDefId = gameDefId;
	}
	public void setServer(String server) {
		this.server = server;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public void setFirstSlotValue(String firstSlotValue) {
		this.firstSlotValue = firstSlotValue;
	}
	public void setSecondSlotValue(String secondSlotValue) {
		this.secondSlotValue = secondSlotValue;
	}
	public void setThirdSlotValue(String thirdSlotValue) {
		this.thirdSlotValue = thirdSlotValue;
	}
	/**
	 * Filled only on shop entries; on every other kind it stays "", so an empty SKU marks an entry
	 * that is not a product.
	 */
	public String getSku() {
		return sku;
	}
	public void setSku(String sku) {
		this.sku = sku;
	}
	/**
	 * Price text exactly as set, with no currency handling done here.
	 */
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
