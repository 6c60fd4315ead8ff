/*
 * Stand-in for the In Between game server (the lobby server the app reaches at game.server.example:6789).
 * The real server is not rebuilt: this small program keeps a little state in memory (users with chips, coins,
 * XP and leaderboard points, guest ids, sessions, gifts, purchases) and answers each line the client sends with
 * the line(s) the client code parses, computed from the request and that state. One UTF-8 text line per
 * message, '\n' terminated, in both directions. Lines typed on its console go to every connected client.
 * Start: java -cp <classes> gameserver.GameServer [port]
 */
package gameserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

	static final int SEED_CHIPS = 10000, SEED_COINS = 50, XP_PER_LEVEL = 1000, SLOT_UNLOCK_LEVEL = 1;
	// slot win types (type:name:payout in MinSlot), decided on the card ranks only (the reels show c1..c13)
	static final String[][] SLOT_TYPES = { { "Three of a Kind", "30" }, { "Straight", "10" }, { "Pair", "2" } };
	// slot bet limits per player type: min~max~step
	static final String[][] SLOT_LIMITS = { { "guest", "100~5000~100" }, { "social", "100~10000~100" } };
	// shop offers: sku, amount, bonus percent (the SKU names match the chips_N / coins_N drawables)
	static final Object[][] OFFERS = { { "coins_1", 100, 0 }, { "coins_2", 500, 5 }, { "coins_3", 1200, 10 }, { "coins_4", 3000, 15 },
			{ "coins_5", 7000, 20 }, { "coins_6", 16000, 25 }, { "chips_1", 10000, 0 }, { "chips_2", 50000, 5 }, { "chips_3", 120000, 10 },
			{ "chips_4", 300000, 15 }, { "chips_5", 700000, 20 }, { "chips_6", 1600000, 25 } };
	// daily prizes by rank; the weekly ones are WEEKLY_PRIZE_FACTOR times these
	static final int[] PRIZES = { 50000, 30000, 20000, 5000, 5000, 5000, 5000, 5000, 5000, 5000 };
	static final int WEEKLY_PRIZE_FACTOR = 7;
	// chips price of the gifts a player can send, by gift id 1..3 (the profile's Rose, Drink, Cake)
	static final int[] GIFT_PRICES = { 100, 500, 1000 };

	static class User {
		String code, name, gstId = "", fbId = "", email = "NA", location = "NA", imgId = "0", created, lastDay = "";
		long chips = SEED_CHIPS, coins = SEED_COINS, xp;
		int loginDays;
		Map<String, Long> points = new HashMap<>();
		List<String> gifts = new ArrayList<>();

		int level() { return 1 + (int) (xp / XP_PER_LEVEL); }
		int league() { return Math.min(5, 1 + (level() - 1) / 5); }
	}

	class Client {
		final Socket socket;
		final Writer out;
		String sid = "", userCode = "";

		Client(Socket socket) throws IOException {
			this.socket = socket;
			this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		}

		synchronized void send(String line) {
			try {
				out.write(line + "\n");
				out.flush();
			} catch (IOException e) {
				log("send failed: " + e.getMessage());
			}
		}
	}

	private final ServerSocket serverSocket;
	private final List<Client> clients = new CopyOnWriteArrayList<>();
	private final List<String> received = Collections.synchronizedList(new ArrayList<>());
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, String> sessions = new HashMap<>();
	private final Set<String> creditedOrders = new HashSet<>();
	private final Random random = new Random();
	private int[] nextCards;
	private int nextCode = 1001;

	private GameServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 6789);
		System.out.println("In Between game server stand-in listening on port " + server.getPort() + " (type a line to send it to every client)");
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				server.broadcast(line.trim());
			}
		}
		Thread.sleep(Long.MAX_VALUE); // no console (stdin closed): keep serving
	}

	public static GameServer start(int port) throws IOException {
		GameServer server = new GameServer(port);
		Thread acceptor = new Thread(server::acceptLoop, "gameserver-accept");
		acceptor.setDaemon(true);
		acceptor.start();
		return server;
	}

	public int getPort() { return serverSocket.getLocalPort(); }

	public void broadcast(String line) {
		for (Client client : clients) {
			client.send(line);
		}
	}

	public List<String> received() {
		synchronized (received) {
			return new ArrayList<>(received);
		}
	}

	/** Makes the next slot spin stop on these card ranks (1..13), so a test can choose a win or a loss. */
	public synchronized void nextSlotCards(int first, int second, int third) {
		nextCards = new int[] { first, second, third };
	}

	public void stop() {
		try {
			serverSocket.close();
		} catch (IOException e) {
			log("close failed: " + e.getMessage());
		}
		for (Client client : clients) {
			try {
				client.socket.close();
			} catch (IOException e) {
				log("close failed: " + e.getMessage());
			}
		}
		clients.clear();
	}

	private void acceptLoop() {
		while (!serverSocket.isClosed()) {
			try {
				Client client = new Client(serverSocket.accept());
				clients.add(client);
				Thread reader = new Thread(() -> readLoop(client), "gameserver-client");
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				if (!serverSocket.isClosed()) {
					log("accept failed: " + e.getMessage());
				}
			}
		}
	}

	private void readLoop(Client client) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(client.socket.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				received.add(line);
				try {
					handle(client, line);
				} catch (RuntimeException e) {
					log("could not handle " + line + ": " + e);
				}
			}
		} catch (IOException e) {
			// connection closed by the client
		} finally {
			clients.remove(client);
		}
	}

	// Answered here: ping# -> ping#; ProfileData# -> PROFILE_DATA#<name>:<fbid|NA>:<email|NA>:<location|NA>:<created dd/MM/yyyy>;
	// LRD#<code> -> LRDAck#<days logged in in a row>:<last login day>; DisplayGifts#<code> -> GIFTS_RECEIVED#<fromName>:<giftId>,...
	// VR# / VWR# -> VR# / VWR#<rank>:<prize>,... (daily / weekly); other lines are logged and ignored
	private synchronized void handle(Client client, String line) {
		int hash = line.indexOf('#');
		String command = hash < 0 ? line : line.substring(0, hash);
		String payload = hash < 0 ? "" : line.substring(hash + 1);
		User user = users.get(client.userCode);
		switch (command) {
		case "Connect" -> connect(client, keyValues(payload));
		case "GuestLogin" -> guestLogin(client, keyValues(payload));
		case "FBLogin" -> socialLogin(client, payload.split(":", -1));
		case "ping" -> client.send("ping#");
		case "Lack" -> lobbyAck(client, user);
		case "ProfileData" -> { if (user != null) client.send("PROFILE_DATA#" + user.name + ":" + orNA(user.fbId) + ":" + user.email + ":" + user.location + ":" + user.created); }
		case "LRD" -> { User u = users.getOrDefault(payload, user); if (u != null) client.send("LRDAck#" + u.loginDays + ":" + u.lastDay); }
		case "DisplayGifts" -> { User u = users.getOrDefault(payload, user); if (u != null) client.send("GIFTS_RECEIVED#" + String.join(",", u.gifts)); }
		case "SendGifts" -> sendGift(client, user, payload.split(":"));
		case "slotBetting" -> slotBet(client, user, payload);
		case "dShop" -> { if (user != null) client.send("dShop#" + dynamicShop(user)); }
		case "purchaseUpdate" -> purchaseUpdate(client, user, payload.split(":"));
		case "LB", "WLB" -> liveLeaderboard(client, users.getOrDefault(payload, user), "LB".equals(command));
		case "PLB", "PWLB" -> pastLeaderboard(client, users.getOrDefault(payload, user), "PLB".equals(command));
		case "VR" -> client.send("VR#" + prizes(true));
		case "VWR" -> client.send("VWR#" + prizes(false));
		default -> log("ignored: " + line);
		}
	}

	// Connect#type:gps,[sid:..,][osid:..,]udid:..,name:..,model:..,... -> LD#sid:<sid>*userSeedData@..*MinSlot@..*SltLvl:<n>
	// a known sid (or osid) resumes that session and its logged-in user on this connection
	private void connect(Client client, Map<String, String> request) {
		String sid = sessions.containsKey(request.get("sid")) ? request.get("sid") : sessions.containsKey(request.get("osid")) ? request.get("osid") : null;
		if (sid != null) {
			client.sid = sid;
			client.userCode = sessions.get(sid);
		}
		sid = session(client);
		StringBuilder types = new StringBuilder(), limits = new StringBuilder();
		for (String[] type : SLOT_TYPES) {
			types.append(types.length() > 0 ? "," : "").append(type[0]).append(':').append(type[0]).append(':').append(type[1]);
		}
		for (String[] limit : SLOT_LIMITS) {
			limits.append(limits.length() > 0 ? "," : "").append(limit[0]).append(':').append(limit[1]);
		}
		client.send("LD#sid:" + sid + "*userSeedData@sc_chips:" + SEED_CHIPS + ",sc_coins:" + SEED_COINS
				+ ",STRAIGHT FLUSH:50,THREE OF A KIND:30,STRAIGHT:10,FLUSH:5*MinSlot@" + types + "@" + limits + "*SltLvl:" + SLOT_UNLOCK_LEVEL);
	}

	// GuestLogin#name:<nick|NA>,uCode:<code>,gstId:<guest id>,imgid:<n>,datetime:<..> -> GLS#1*<user info>
	private void guestLogin(Client client, Map<String, String> request) {
		String gstId = given(request.get("gstId")), uCode = given(request.get("uCode"));
		User user = null;
		for (User u : users.values()) {
			if (!gstId.isEmpty() && gstId.equals(u.gstId)) {
				user = u;
			}
		}
		if (user == null && users.containsKey(uCode) && users.get(uCode).fbId.isEmpty()) {
			user = users.get(uCode);
		}
		if (user == null) {
			user = newUser(uCode, "Guest");
			user.gstId = gstId.isEmpty() ? "GST" + user.code : gstId;
		}
		String name = clean(given(request.get("name")));
		if (!name.isEmpty()) {
			user.name = name;
		}
		user.imgId = given(request.get("imgid")).isEmpty() ? user.imgId : clean(request.get("imgid"));
		login(client, user, "GLS");
	}

	// FBLogin#<fbid>:<name>[:<email>[:<location>]] -> Login#1*<user info>
	private void socialLogin(Client client, String[] request) {
		String fbId = clean(request[0]);
		if (fbId.isEmpty()) {
			log("FBLogin without a facebook id");
			return;
		}
		User user = null;
		for (User u : users.values()) {
			if (fbId.equals(u.fbId)) {
				user = u;
			}
		}
		if (user == null) {
			user = newUser("", "Player");
			user.fbId = fbId;
		}
		if (request.length > 1 && !clean(request[1]).isEmpty()) user.name = clean(request[1]);
		if (request.length > 2 && !request[2].trim().isEmpty()) user.email = request[2].trim();
		if (request.length > 3 && !request[3].trim().isEmpty()) user.location = request[3].trim();
		login(client, user, "Login");
	}

	// a new user with the code the client still remembers (when it is free) or the next free one, named <prefix><number>
	private User newUser(String wantedCode, String namePrefix) {
		User user = new User();
		while (users.containsKey("IB" + nextCode)) {
			nextCode++;
		}
		user.code = !wantedCode.isEmpty() && !users.containsKey(wantedCode) ? clean(wantedCode) : "IB" + nextCode++;
		user.name = namePrefix + user.code.replaceAll("\\D", "");
		user.created = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		users.put(user.code, user);
		return user;
	}

	private void login(Client client, User user, String reply) {
		String today = LocalDate.now().toString();
		if (!today.equals(user.lastDay)) {
			user.loginDays = LocalDate.now().minusDays(1).toString().equals(user.lastDay) ? user.loginDays + 1 : 1;
			user.lastDay = today;
		}
		client.userCode = user.code;
		sessions.put(session(client), user.code);
		Duration toMidnight = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay());
		StringBuilder info = new StringBuilder(reply + "#1*name:" + user.name + ",sid:" + client.sid + ",chips:" + user.chips + ",coins:" + user.coins
				+ ",uc:" + user.code + ",bchips:0,bcoins:0,nb:" + hms(toMidnight) + ",BT:daily,WGC:0,GCS:0,rb_chips:2000,rb_coins:10,sc_chips:" + SEED_CHIPS
				+ ",sc_coins:" + SEED_COINS + ",ref_code:" + user.code + ",referee_chips:1000,referee_coins:5,xp_points:" + user.xp + ",cd_xp:"
				+ user.level() * XP_PER_LEVEL + ",jef:no");
		if (!user.gstId.isEmpty()) info.append(",gstid:").append(user.gstId);
		if (!user.fbId.isEmpty()) info.append(",fbid:").append(user.fbId);
		client.send(info.toString());
	}

	// Lack# -> update# (the balances a lobby already open shows again on Lack#), Lack#<tables>, then the shop offers and the player's XP
	private void lobbyAck(Client client, User user) {
		if (user == null) {
			log("Lack# before login");
			return;
		}
		client.send(updateLine(user));
		client.send("Lack#gid:1,gdid:1,server:game.server.example,tbid:0");
		StringBuilder coins = new StringBuilder(), chips = new StringBuilder();
		for (int i = OFFERS.length - 1; i >= 0; i--) {
			StringBuilder block = OFFERS[i][0].toString().startsWith("coins") ? coins : chips;
			block.append(block.length() > 0 ? "," : "").append(offer(OFFERS[i], (Integer) OFFERS[i][2]));
		}
		client.send("PLAYER_CART#" + user.code + "#Coins@" + coins + "$Chips@" + chips);
		client.send(xpLine(user));
	}

	private String session(Client client) {
		if (client.sid.isEmpty()) {
			client.sid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			sessions.put(client.sid, client.userCode);
		}
		return client.sid;
	}

	// item: currency:sku:bonusPercent:bonusAmount:amount
	private static String offer(Object[] offer, int bonusPercent) {
		int amount = (Integer) offer[1];
		return "USD:" + offer[0] + ":" + bonusPercent + ":" + amount * bonusPercent / 100 + ":" + amount;
	}

	// dShop#<tag> -> dShop#Coins@<items>$Chips@<items>$BestBuy@<coins item>,<chips item>, every bonus raised by the player's league;
	// the best buy is the smallest chips pack that covers ten maximum slot bets, with the coins pack of the same number
	private String dynamicShop(User user) {
		int leagueBonus = 5 * user.league();
		long tenMaxBets = 10 * Long.parseLong(SLOT_LIMITS[user.fbId.isEmpty() ? 0 : 1][1].split("~")[1]);
		StringBuilder coins = new StringBuilder(), chips = new StringBuilder();
		String bestNumber = null;
		boolean covered = false;
		for (Object[] o : OFFERS) {
			StringBuilder block = o[0].toString().startsWith("coins") ? coins : chips;
			block.append(block.length() > 0 ? "," : "").append(offer(o, (Integer) o[2] + leagueBonus));
			if (block == chips && !covered) {
				bestNumber = o[0].toString().substring("chips_".length());
				covered = (Integer) o[1] >= tenMaxBets;
			}
		}
		String best = "";
		for (String sku : new String[] { "coins_" + bestNumber, "chips_" + bestNumber }) {
			for (Object[] o : OFFERS) {
				if (o[0].equals(sku)) {
					best += (best.isEmpty() ? "" : ",") + offer(o, (Integer) o[2] + leagueBonus);
				}
			}
		}
		return "Coins@" + coins + "$Chips@" + chips + "$BestBuy@" + best;
	}

	// purchaseUpdate#<sku>:<payload>:<currency>:<price>:success:<orderId>:<token>:<source> -> update# + IAPStatus#success:<chips>:<coins>
	// (update# first: the client counts the lobby balance up to the new one when IAPStatus# comes)
	// purchaseUpdate#<sku>:<payload>:<currency>:<price>:fail - <reason>:<source> -> logged only
	private void purchaseUpdate(Client client, User user, String[] request) {
		if (request.length < 6 || !"success".equals(request[4]) || user == null) {
			log("purchase not credited: " + String.join(":", request));
			return;
		}
		for (Object[] o : OFFERS) {
			if (o[0].equals(request[0]) && creditedOrders.add(request[1] + ":" + request[5])) {
				long amount = (Integer) o[1] + (Integer) o[1] * (Integer) o[2] / 100;
				boolean isCoins = o[0].toString().startsWith("coins");
				if (isCoins) user.coins += amount; else user.chips += amount;
				client.send(updateLine(user));
				client.send("IAPStatus#success:" + (isCoins ? 0 : amount) + ":" + (isCoins ? amount : 0));
				return;
			}
		}
		log("purchase not credited (unknown sku or order already credited): " + String.join(":", request));
	}

	// slotBetting#<bet> -> SlotResult#c<N>.png:c<N>.png:c<N>.png:<winType|lost>:<winAmount> + update# + UXP#
	private void slotBet(Client client, User user, String payload) {
		long bet = payload.matches("\\d+") ? Long.parseLong(payload) : 0;
		if (user == null || bet <= 0 || bet > user.chips) {
			log("slot bet refused: " + payload);
			if (user != null) client.send(updateLine(user));
			return;
		}
		int[] cards = nextCards != null ? nextCards : new int[] { 1 + random.nextInt(13), 1 + random.nextInt(13), 1 + random.nextInt(13) };
		nextCards = null;
		int[] sorted = cards.clone();
		Arrays.sort(sorted);
		String winType = "lost";
		if (sorted[0] == sorted[2]) {
			winType = "Three of a Kind";
		} else if ((sorted[0] + 1 == sorted[1] && sorted[1] + 1 == sorted[2]) || (sorted[0] == 1 && sorted[1] == 12 && sorted[2] == 13)) {
			winType = "Straight";
		} else if (sorted[0] == sorted[1] || sorted[1] == sorted[2]) {
			winType = "Pair";
		}
		long win = 0;
		for (String[] type : SLOT_TYPES) {
			if (type[0].equals(winType)) {
				win = bet * Long.parseLong(type[1]);
			}
		}
		user.chips += win - bet;
		long xp = Math.max(1, bet / 100);
		user.xp += xp;
		user.points.merge(dayKey(LocalDate.now()), xp, Long::sum);
		user.points.merge(weekKey(LocalDate.now()), xp, Long::sum);
		client.send("SlotResult#c" + cards[0] + ".png:c" + cards[1] + ".png:c" + cards[2] + ".png:" + winType + ":" + win);
		client.send(updateLine(user));
		client.send(xpLine(user));
	}

	// SendGifts#<sender user code>:<receiver user code>:<gift id> -> SendGifts#success (+ update# to the sender, LGC# to the receiver)
	// or SendGifts#fail (unknown receiver or gift, or the sender can't pay the gift's price in chips)
	private void sendGift(Client client, User user, String[] request) {
		User sender = request.length > 2 ? users.getOrDefault(request[0], user) : user;
		User receiver = request.length > 2 ? users.get(request[1]) : null;
		int gift = request.length > 2 && request[2].matches("[1-9]") ? Integer.parseInt(request[2]) : 0;
		if (sender == null || receiver == null || receiver == sender || gift > GIFT_PRICES.length || gift == 0 || GIFT_PRICES[gift - 1] > sender.chips) {
			client.send("SendGifts#fail");
			return;
		}
		sender.chips -= GIFT_PRICES[gift - 1];
		receiver.gifts.add(0, sender.name + ":" + gift);
		client.send("SendGifts#success");
		client.send(updateLine(sender));
		for (Client other : clients) {
			if (receiver.code.equals(other.userCode)) {
				other.send("LGC#" + receiver.gifts.size());
			}
		}
	}

	// LB# -> LBA#DLB@<top>-<self>%*<h:m:s>*<pool>~<prizes>, WLB# -> WLBA#WLB@<top>-<self>%*<d:h:m:s>*<pool>~<prizes>
	// player: rank:name:level:points:league:avatarId:avatarType:userCode; empty list: NO_LB / NO_WLB
	private void liveLeaderboard(Client client, User self, boolean daily) {
		LocalDateTime now = LocalDateTime.now();
		String key = daily ? dayKey(now.toLocalDate()) : weekKey(now.toLocalDate());
		List<User> ranked = ranking(key);
		StringBuilder top = new StringBuilder();
		for (int i = 0; i < Math.min(10, ranked.size()); i++) {
			top.append(i > 0 ? "," : "").append(row(ranked.get(i), i + 1, key, null));
		}
		String selfRow = self == null ? "0:You:1:0:1:0:g:NA" : row(self, ranked.indexOf(self) + 1, key, null);
		Duration left = daily ? Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay())
				: Duration.between(now, now.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay());
		String countdown = daily ? hms(left) : left.toDays() + ":" + hms(left.minusDays(left.toDays()));
		String empty = daily ? "NO_LB" : "NO_WLB";
		client.send((daily ? "LBA#DLB@" : "WLBA#WLB@") + (top.length() > 0 ? top : empty) + "-" + selfRow + "%*" + countdown + "*" + rewards(daily));
	}

	// PLB# -> LBA#YLB@<top>-<self>%<day>, PWLB# -> WLBA#PWLB@<top>-<self>%<week>
	// player: rank:name:level:points:prize:avatarId:league:avatarType:userCode; empty list: NO_YLB / NO_PWLB
	private void pastLeaderboard(Client client, User self, boolean daily) {
		LocalDate today = LocalDate.now();
		String key = daily ? dayKey(today.minusDays(1)) : weekKey(today.minusWeeks(1));
		List<User> ranked = ranking(key);
		StringBuilder top = new StringBuilder();
		for (int i = 0; i < Math.min(10, ranked.size()); i++) {
			top.append(i > 0 ? "," : "").append(row(ranked.get(i), i + 1, key, prize(i, daily)));
		}
		int selfRank = ranked.indexOf(self) + 1;
		String selfRow = self == null ? "0:You:1:0:0:0:1:g:NA" : row(self, selfRank, key, selfRank > 0 && selfRank <= PRIZES.length ? prize(selfRank - 1, daily) : 0);
		String empty = daily ? "NO_YLB" : "NO_PWLB";
		client.send((daily ? "LBA#YLB@" : "WLBA#PWLB@") + (top.length() > 0 ? top : empty) + "-" + selfRow + "%" + key.substring(1));
	}

	private List<User> ranking(String key) {
		List<User> ranked = new ArrayList<>();
		for (User u : users.values()) {
			if (u.points.getOrDefault(key, 0L) > 0) {
				ranked.add(u);
			}
		}
		ranked.sort((a, b) -> Long.compare(b.points.get(key), a.points.get(key)));
		return ranked;
	}

	private static String row(User u, int rank, String key, Integer prize) {
		String avatarId = u.fbId.isEmpty() ? u.imgId : u.fbId, avatarType = u.fbId.isEmpty() ? "g" : "s";
		String start = rank + ":" + u.name + ":" + u.level() + ":" + u.points.getOrDefault(key, 0L) + ":";
		return prize == null ? start + u.league() + ":" + avatarId + ":" + avatarType + ":" + u.code
				: start + prize + ":" + avatarId + ":" + u.league() + ":" + avatarType + ":" + u.code;
	}

	// <prize pool>~<rank>:<prize>,...
	private static String rewards(boolean daily) {
		long pool = 0;
		for (int i = 0; i < PRIZES.length; i++) {
			pool += prize(i, daily);
		}
		return pool + "~" + prizes(daily);
	}

	// <rank>:<prize>,...
	private static String prizes(boolean daily) {
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < PRIZES.length; i++) {
			list.append(i > 0 ? "," : "").append(i + 1).append(':').append(prize(i, daily));
		}
		return list.toString();
	}

	private static int prize(int index, boolean daily) {
		return PRIZES[index] * (daily ? 1 : WEEKLY_PRIZE_FACTOR);
	}

	// update#playchips:<chips>,inplaychips:<chips>,realchips:0,coins:<coins>
	private static String updateLine(User user) {
		return "update#playchips:" + user.chips + ",inplaychips:" + user.chips + ",realchips:0,coins:" + user.coins;
	}

	// UXP#<level>:<xp>:<xp at which the next level starts>
	private static String xpLine(User user) {
		return "UXP#" + user.level() + ":" + user.xp + ":" + user.level() * XP_PER_LEVEL;
	}

	private static String dayKey(LocalDate day) {
		return "D" + day.format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static String weekKey(LocalDate day) {
		return "W" + day.get(IsoFields.WEEK_BASED_YEAR) + "W" + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
	}

	private static String hms(Duration d) {
		return d.toHours() + ":" + d.toMinutesPart() + ":" + d.toSecondsPart();
	}

	private static Map<String, String> keyValues(String payload) {
		Map<String, String> values = new HashMap<>();
		for (String pair : payload.split(",")) {
			String[] kv = pair.split(":", 2);
			values.put(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
		}
		return values;
	}

	// a value the client sent, "" when absent ("NA" and "null" mean absent)
	private static String given(String value) {
		return value == null || "NA".equalsIgnoreCase(value) || "null".equalsIgnoreCase(value) ? "" : value.trim();
	}

	// drops the characters the line formats use as separators
	private static String clean(String value) {
		return value.replaceAll("[#*:,$@%~\\-\\n\\r]", "").trim();
	}

	private static String orNA(String value) {
		return value.isEmpty() ? "NA" : value;
	}

	private static void log(String message) {
		System.out.println("[gameserver] " + message);
	}
}
