/*
 * StandInServer: a stand-in for the online game's server, for local runs and tests.
 *
 * It is NOT the real game server (that can't be had). It speaks the wire protocol that the
 * client's own code implies (mainroom/ and solnovik/, GameMIDlet.run): room logon against a small
 * account list, one desk with the user at seat 0 and two computer-played seats 1 and 2, a real
 * shuffled deal, calling, play with real turn tracking, and scoring at the end of each hand.
 * The computer seats play by a plain rule: lead the lowest single, follow a single with the lowest
 * higher single, else pass; call nothing or one more than the highest call.
 *
 * Run:   java stubs/StandInServer.java PORT [ACCOUNTS_FILE]
 * Tests: StandInServer s = StandInServer.start(0);  ...  s.port();  ...  s.close();
 *
 * Framing: client -> server is a 20-byte header (five little-endian ints: size, main ID,
 * assistant ID, handle code, reserve) and size-20 payload bytes. Server -> client is header and
 * payload followed by CR LF; the client reads up to CR LF, so no frame may hold a CR LF pair or
 * start with LF. Frames to one client are spaced FRAME_GAP_MS apart. The server never closes a
 * connection: the client does.
 */
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class StandInServer implements Closeable {

    /** Pause between two frames to one client: it parses every frame into one shared header. */
    static final long FRAME_GAP_MS = 100;
    /** Timer lengths in seconds, sent in GameStation_2. */
    static final int BEGIN_TIME = 20, THINK_TIME = 20, CALL_SCORE_TIME = 15;
    /** User IDs of the computer seats 1 and 2 (keep them out of accounts.txt). */
    static final int[] COMPUTER_IDS = {9001, 9002};
    static final int SMALL_JOKER = 0x5E, BIG_JOKER = 0x5F;

    static final int IDLE = 0, WAIT_AGREE = 1, CALLING = 2, PLAYING = 3;

    record Account(int id, String password, String nickname) {}

    /** One client frame, with the time it was read. Its data holds at least 66 bytes. */
    record Msg(int main, int ass, int handle, byte[] data, long arrived) {}

    static final Msg EOF = new Msg(-1, -1, -1, new byte[0], 0);

    private final int requestedPort;
    private final Path accountsFile;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /** Running point totals by user ID, kept for the server's lifetime. */
    private final Map<Integer, Integer> points = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private volatile ServerSocket listener;
    private Thread acceptThread;

    /** Accounts come from stubs/accounts.txt (working dir), ./accounts.txt or next to the class. */
    public StandInServer(int port) {
        this(port, null);
    }

    /** port 0 picks a free port (see port()); accountsFile null uses the default places. */
    public StandInServer(int port, Path accountsFile) {
        this.requestedPort = port;
        this.accountsFile = accountsFile;
    }

    /** Starts a server on 127.0.0.1:port in a background daemon thread and returns it. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port).start();
    }

    /** Loads the accounts, binds 127.0.0.1 and accepts clients in a daemon thread. */
    public StandInServer start() throws IOException {
        loadAccounts(findAccountsFile());
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort));
        listener = ss;
        acceptThread = daemon(this::acceptLoop, "stand-in-accept-" + ss.getLocalPort());
        log("listening on 127.0.0.1:" + ss.getLocalPort() + " with " + accounts.size() + " accounts");
        return this;
    }

    /** The port listened on (the real one when started with port 0). */
    public int port() {
        ServerSocket ss = listener;
        return ss == null ? requestedPort : ss.getLocalPort();
    }

    /** Stops listening. Open connections stay until their clients close them. */
    @Override
    public void close() {
        ServerSocket ss = listener;
        if (ss != null) {
            try {
                ss.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java stubs/StandInServer.java PORT [ACCOUNTS_FILE]");
            System.exit(2);
        }
        Path file = args.length > 1 ? Paths.get(args[1]) : null;
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), file).start();
        server.acceptThread.join();
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                socket.setTcpNoDelay(true);
                Session session = new Session(socket);
                daemon(session::run, "stand-in-session-" + socket.getPort());
            } catch (IOException e) {
                if (!listener.isClosed()) {
                    log("accept failed: " + e);
                }
            }
        }
        log("stopped listening");
    }

    // ---------------------------------------------------------------- accounts

    private Path findAccountsFile() throws IOException {
        if (accountsFile != null) {
            return accountsFile;
        }
        List<Path> tries = new ArrayList<>(List.of(Paths.get("stubs", "accounts.txt"), Paths.get("accounts.txt")));
        try {
            CodeSource cs = StandInServer.class.getProtectionDomain().getCodeSource();
            if (cs != null && cs.getLocation() != null) {
                Path p = Paths.get(cs.getLocation().toURI());
                tries.add((Files.isDirectory(p) ? p : p.getParent()).resolve("accounts.txt"));
            }
        } catch (Exception ignored) {
            // no usable class location
        }
        for (Path p : tries) {
            if (Files.isRegularFile(p)) {
                return p;
            }
        }
        throw new FileNotFoundException("accounts.txt not found; tried " + tries);
    }

    /** Lines "ID PASSWORD [NICKNAME...]"; blank lines and lines starting with # are skipped. */
    private void loadAccounts(Path file) throws IOException {
        accounts.clear();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+", 3);
            int id = f[0].matches("\\d{1,9}") ? Integer.parseInt(f[0]) : -1;
            // an ID byte of LF or CR could end a frame early; the computer seats use their own IDs
            boolean usable = id > 0 && f.length >= 2 && id != COMPUTER_IDS[0] && id != COMPUTER_IDS[1];
            for (int i = 0; usable && i < 4; i++) {
                usable = (byte) (id >> (8 * i)) != 10 && (byte) (id >> (8 * i)) != 13;
            }
            if (!usable) {
                log("account line skipped: " + line);
                continue;
            }
            String nick = f.length > 2 ? f[2] : "Player" + id;
            accounts.put(id, new Account(id, f[1], nick));
        }
    }

    // ---------------------------------------------------------------- one connection

    private final class Session {
        final Socket socket;
        final OutputStream out;
        final BlockingQueue<Msg> inbox = new LinkedBlockingQueue<>();
        long lastSent;

        int userId = -1;
        final int[] ids = new int[3];
        final String[] names = new String[3];
        int phase = IDLE;
        final boolean[] agreed = new boolean[3];
        final List<List<Integer>> hands = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        final List<Integer> bottom = new ArrayList<>();
        int firstCaller, caller, asked, highest, highestSeat, landlord, score;
        /** Seat to play, seat of the last real play this round (-1 = turn leads), passes since. */
        int turn, bigSeat, passes;
        List<Integer> base = List.of();
        /** When the user (seat 0) was last given the turn: older plays and calls are stale. */
        long promptAt = Long.MIN_VALUE;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void run() {
            log("client connected from port " + socket.getPort());
            daemon(this::readLoop, "stand-in-reader-" + socket.getPort());
            try {
                for (Msg m = inbox.take(); m != EOF; m = inbox.take()) {
                    handle(m);
                }
                log("client closed the connection");
            } catch (IOException | InterruptedException e) {
                log("connection ended: " + e);
            }
            try {
                socket.close(); // the client has gone; this only frees the socket
            } catch (IOException ignored) {
            }
        }

        /** Reads client frames and stamps them, so a play can be matched to the turn it answers. */
        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[20];
                while (true) {
                    in.readFully(head);
                    int size = readInt(head, 0);
                    if (size < 20 || size > 20 + 2024) {
                        log("bad frame size " + size + "; further input ignored");
                        while (in.read(head) >= 0) {
                            // keep the connection open until the client closes it
                        }
                        break;
                    }
                    byte[] data = new byte[Math.max(size - 20, 66)];
                    in.readFully(data, 0, size - 20);
                    inbox.add(new Msg(readInt(head, 4), readInt(head, 8), readInt(head, 12), data, System.nanoTime()));
                }
            } catch (EOFException e) {
                // the client closed
            } catch (IOException e) {
                log("read failed: " + e);
            }
            inbox.add(EOF);
        }

        void handle(Msg m) throws IOException {
            if (m.main() == 100) {
                logon(m.data());
            } else if (userId < 0) {
                log("ignored " + m.main() + "/" + m.ass() + " before logon");
            } else if (m.main() == 150 && m.ass() == 3) {
                log("user left the table");
                resetTable();
            } else if (m.main() == 180) {
                game(m);
            } else {
                log("ignored " + m.main() + "/" + m.ass());
            }
        }

        void game(Msg m) throws IOException {
            byte[] d = m.data();
            boolean fresh = m.arrived() > promptAt;
            switch (m.ass()) {
                case 1 -> {
                    if (phase == WAIT_AGREE && !agreed[0]) {
                        agreed[0] = true;
                        if (agreed[1] && agreed[2]) {
                            deal();
                        }
                    }
                }
                case 57 -> {
                    if (phase == CALLING && caller == 0 && fresh) {
                        callMade(0, readInt(d, 1));
                        runCalling();
                    } else {
                        log("dropped a call made " + (phase == CALLING && caller == 0 ? "before the turn came" : "out of turn"));
                    }
                }
                case 77 -> {
                    if (phase == PLAYING && turn == 0 && fresh) {
                        userPlay(d);
                    } else {
                        log("dropped an out-card made " + (phase == PLAYING && turn == 0 ? "before the turn came" : "out of turn"));
                    }
                }
                case 91 -> send(180, 91, 0, new byte[] {0, (byte) (d[1] == 1 ? 1 : 0)});
                default -> log("ignored 180/" + m.ass());
            }
        }

        // ------------------------------------------------------------ logon and table

        void logon(byte[] d) throws IOException {
            int id = readInt(d, 4);
            Account a = accounts.get(id);
            if (a == null) {
                log("logon " + id + ": no such user");
                send(100, 3, 2, new byte[0]);
                return;
            }
            if (!md5Hex(a.password()).equalsIgnoreCase(readText(d, 16, 50))) {
                log("logon " + id + ": wrong password");
                send(100, 3, 3, new byte[0]);
                return;
            }
            log("logon " + id + " (" + a.nickname() + ")");
            userId = id;
            ids[0] = id;
            names[0] = a.nickname();
            for (int s = 1; s < 3; s++) {
                ids[s] = COMPUTER_IDS[s - 1];
                names[s] = "Computer " + s;
            }
            resetTable();
            byte[] result = logonResult(points.getOrDefault(id, 0));
            if (frame(100, 2, 1, result) == null) {
                result = logonResult(0); // the total's bytes would end the frame early
            }
            send(100, 2, 1, result);
            for (int s = 0; s < 3; s++) {
                send(102, 2, 0, userSit(s));
            }
            send(150, 2, 0, gameStation());
            for (int s = 1; s < 3; s++) {
                send(103, 3, 0, new byte[] {0, (byte) s, 1});
            }
        }

        /** Back to waiting for the user's agree; the computer seats are ready at once. */
        void resetTable() {
            phase = WAIT_AGREE;
            agreed[0] = false;
            agreed[1] = agreed[2] = true;
            hands.forEach(List::clear);
            bottom.clear();
            base = List.of();
        }

        byte[] logonResult(int point) {
            byte[] p = new byte[273];
            putInt(p, 16, userId);
            putInt(p, 28, point);
            putInt(p, 178, 0);   // logo
            p[182] = 0;          // desk
            p[183] = 0;          // seat
            p[184] = 2;          // state: sitting
            p[191] = 1;          // boy
            putText(p, 192, names[0], 61);
            return p;
        }

        byte[] userSit(int seat) {
            byte[] p = new byte[74];
            putInt(p, 0, ids[seat]);
            p[5] = 0;            // desk
            p[6] = (byte) seat;
            p[7] = 2;            // state: sitting
            putText(p, 9, names[seat], 61);
            putInt(p, 70, seat); // logo 0..5
            return p;
        }

        byte[] gameStation() {   // MessageParse.p_GameStation_2
            byte[] p = new byte[44];
            p[2] = 1;            // iPlayCard
            putInt(p, 3, 3);     // iPlayCount
            p[7] = 0;            // iBackCount: no bottom cards shown before calling ends
            p[26] = BEGIN_TIME;
            p[27] = THINK_TIME;
            p[29] = CALL_SCORE_TIME;
            putInt(p, 32, 1);    // iDeskBasePoint
            putInt(p, 36, 1);    // iRoomBasePoint
            return p;
        }

        // ------------------------------------------------------------ deal and calling

        void deal() throws IOException {
            byte[] p;
            List<Integer> deck = newDeck();
            do {
                Collections.shuffle(deck, random);
                p = new byte[111];
                for (int s = 0; s < 3; s++) {
                    p[s] = 17;
                    for (int i = 0; i < 17; i++) {
                        p[3 + 17 * s + i] = (byte) (int) deck.get(17 * s + i);
                    }
                }
            } while (frame(180, 55, 0, p) == null);
            for (int s = 0; s < 3; s++) {
                hands.get(s).clear();
                hands.get(s).addAll(deck.subList(17 * s, 17 * s + 17));
            }
            bottom.clear();
            bottom.addAll(deck.subList(51, 54));
            log("deal; user holds " + cardNames(hands.get(0)));
            send(180, 51, 0, new byte[3]);
            send(180, 55, 0, p);
            phase = CALLING;
            firstCaller = caller = random.nextInt(3);
            asked = highest = 0;
            highestSeat = -1;
            runCalling();
        }

        /** Asks seats in turn until the user must answer or calling is over. */
        void runCalling() throws IOException {
            while (asked < 3 && highest < 3) {
                send(180, 57, 0, callScore(caller, highest), caller == 0);
                if (caller == 0) {
                    return;
                }
                callMade(caller, computerCall(caller));
            }
            finishCalling();
        }

        void callMade(int seat, int value) throws IOException {
            int v = value > highest && value <= 3 ? value : 0;
            send(180, 58, 0, callScore(seat, v));
            if (v > 0) {
                highest = v;
                highestSeat = seat;
            }
            asked++;
            caller = (caller + 1) % 3;
        }

        int computerCall(int seat) {
            long strong = hands.get(seat).stream().filter(c -> rank(c) >= 15).count();
            return strong >= 2 && highest < 3 ? highest + 1 : 0;
        }

        void finishCalling() throws IOException {
            landlord = highestSeat >= 0 ? highestSeat : firstCaller;
            score = highestSeat >= 0 ? highest : 1;
            log("landlord seat " + landlord + ", score " + score);
            send(180, 59, 0, callScore(landlord, score));
            hands.get(landlord).addAll(bottom);
            byte[] p = new byte[14];
            p[0] = (byte) landlord;
            p[1] = 3;
            for (int i = 0; i < 3; i++) {
                p[2 + i] = (byte) (int) bottom.get(i);
            }
            send(180, 67, 0, p);
            send(180, 76, 0, new byte[] {(byte) landlord}, landlord == 0);
            phase = PLAYING;
            turn = landlord;
            bigSeat = -1;
            passes = 0;
            base = List.of();
            runPlay();
        }

        // ------------------------------------------------------------ play

        /** Plays the computer seats until it is the user's turn or the hand is over. */
        void runPlay() throws IOException {
            while (phase == PLAYING && turn != 0) {
                played(turn, computerPlay(turn));
            }
        }

        List<Integer> computerPlay(int seat) {
            List<Integer> hand = new ArrayList<>(hands.get(seat));
            hand.sort(BY_RANK);
            if (bigSeat < 0) {
                return List.of(hand.get(0));
            }
            if (base.size() == 1) {
                int beat = rank(base.get(0));
                for (int c : hand) {
                    if (rank(c) > beat) {
                        return List.of(c);
                    }
                }
            }
            return List.of();
        }

        /** The user's out-card: [int count][45 card slots]. Checked loosely. */
        void userPlay(byte[] d) throws IOException {
            int count = readInt(d, 0);
            List<Integer> hand = new ArrayList<>(hands.get(0));
            List<Integer> cards = new ArrayList<>();
            boolean ok = count >= 0 && count <= 20 && count <= hand.size() && !(count == 0 && bigSeat < 0);
            for (int i = 0; ok && i < count; i++) {
                int c = d[4 + i] & 0xFF;
                ok = hand.remove(Integer.valueOf(c));
                cards.add(c);
            }
            if (!ok) {
                log("invalid out-card (count " + count + ", cards " + cardNames(cards) + "); turn offered again");
                if (bigSeat < 0) {
                    send(180, 82, 0, new byte[] {0, 0}, true);
                } else {
                    send(180, 77, 0, outCard(0, List.of(), 0), true);
                }
                return;
            }
            played(0, cards);
            runPlay();
        }

        /** Applies a play or a pass (no cards) by the seat whose turn it is and moves the turn on. */
        void played(int seat, List<Integer> cards) throws IOException {
            int next = (seat + 1) % 3;
            if (cards.isEmpty()) {
                passes++;
            } else {
                cards.forEach(c -> hands.get(seat).remove(c));
                base = List.copyOf(cards);
                bigSeat = seat;
                passes = 0;
            }
            send(180, 78, 0, outCard(next, cards, seat));
            if (hands.get(seat).isEmpty()) {
                endHand(seat);
            } else if (cards.isEmpty() && passes == 2) {
                send(180, 81, 0, new byte[0]);
                send(180, 82, 0, new byte[] {(byte) bigSeat, 0}, bigSeat == 0);
                turn = bigSeat;
                bigSeat = -1;
                passes = 0;
                base = List.of();
            } else {
                turn = next;
                send(180, 77, 0, outCard(next, List.of(), 0), next == 0);
            }
        }

        /** Landlord wins or loses 2 x score, each farmer the opposite of score. */
        void endHand(int winner) throws IOException {
            boolean landlordWon = winner == landlord;
            int[] delta = new int[3];
            for (int s = 0; s < 3; s++) {
                int d = s == landlord ? 2 * score : score;
                delta[s] = (s == landlord) == landlordWon ? d : -d;
            }
            byte[] p = new byte[66];
            putInt(p, 0, 1);     // base point
            for (int s = 0; s < 3; s++) {
                putInt(p, 4 + 4 * s, delta[s]);
            }
            p[60] = (byte) landlord;
            p[61] = (byte) score;
            p[65] = 1;           // total multiple
            log("hand over: seat " + winner + " went out; points " + Arrays.toString(delta));
            send(180, 85, 0, p);
            for (int s = 0; s < 3; s++) {
                points.merge(ids[s], delta[s], Integer::sum);
                byte[] q = new byte[16];
                putInt(q, 0, ids[s]);
                putInt(q, 4, delta[s]);
                q[12] = (byte) (delta[s] > 0 ? 1 : 0);
                q[13] = (byte) (delta[s] < 0 ? 1 : 0);
                send(103, 6, 0, q);
            }
            resetTable();
            for (int s = 1; s < 3; s++) {
                send(103, 3, 0, new byte[] {0, (byte) s, 1});
            }
        }

        // ------------------------------------------------------------ sending

        void send(int main, int ass, int handle, byte[] payload) throws IOException {
            send(main, ass, handle, payload, false);
        }

        /**
         * Sends one frame, FRAME_GAP_MS after the previous one; a frame the client would misread
         * is not sent. userTurn marks a frame giving the user the turn: a play or call read before
         * it was written is stale (e.g. the second pass the client sends after a hint that passes).
         */
        void send(int main, int ass, int handle, byte[] payload, boolean userTurn) throws IOException {
            byte[] f = frame(main, ass, handle, payload);
            if (f == null) {
                log("frame " + main + "/" + ass + " would break the client's framing; not sent");
                return;
            }
            long wait = lastSent + FRAME_GAP_MS - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted");
                }
            }
            if (userTurn) {
                promptAt = System.nanoTime();
            }
            byte[] line = Arrays.copyOf(f, f.length + 2);
            line[f.length] = 13;
            line[f.length + 1] = 10;
            out.write(line);
            out.flush();
            lastSent = System.currentTimeMillis();
        }
    }

    // ---------------------------------------------------------------- frames and fields

    /**
     * Header and payload, or null if the client would misread it. A payload of 246 mod 256 bytes
     * gets one trailing zero, since its size's low byte (the frame's first) would be LF; the
     * client zeroes its buffer, so a trailing zero reads as a field left off.
     */
    static byte[] frame(int main, int ass, int handle, byte[] payload) {
        if (payload.length % 256 == 246) {
            payload = Arrays.copyOf(payload, payload.length + 1);
        }
        byte[] f = new byte[20 + payload.length];
        putInt(f, 0, f.length);
        putInt(f, 4, main);
        putInt(f, 8, ass);
        putInt(f, 12, handle);
        System.arraycopy(payload, 0, f, 20, payload.length);
        return f.length <= 2043 && f[0] != 10 && safe(f) ? f : null;
    }

    /** True if b holds no CR LF pair. */
    static boolean safe(byte[] b) {
        for (int i = 0; i + 1 < b.length; i++) {
            if (b[i] == 13 && b[i + 1] == 10) {
                return false;
            }
        }
        return true;
    }

    /** CallScoreStruct: [seat][int value][flag 0]. */
    static byte[] callScore(int seat, int value) {
        byte[] p = new byte[6];
        p[0] = (byte) seat;
        putInt(p, 1, value);
        return p;
    }

    /** OutCardMsg, 51 bytes: [int next seat][count][seat that played][45 card slots]. */
    static byte[] outCard(int next, List<Integer> cards, int seat) {
        byte[] p = new byte[51];
        putInt(p, 0, next);
        p[4] = (byte) cards.size();
        p[5] = (byte) seat;
        for (int i = 0; i < cards.size(); i++) {
            p[6 + i] = (byte) (int) cards.get(i);
        }
        return p;
    }

    static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    static int readInt(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    /** UTF-8 text in a zero-padded field of len bytes, cut to len - 1 bytes on a character boundary. */
    static void putText(byte[] b, int at, String s, int len) {
        byte[] t = s.getBytes(StandardCharsets.UTF_8);
        while (t.length > len - 1) {
            s = s.substring(0, s.length() - 1);
            t = s.getBytes(StandardCharsets.UTF_8);
        }
        System.arraycopy(t, 0, b, at, t.length);
    }

    static String readText(byte[] b, int at, int len) {
        int end = at;
        while (end < at + len && b[end] != 0) {
            end++;
        }
        return new String(b, at, end - at, StandardCharsets.UTF_8).trim();
    }

    /** What the client sends as szMD5Pass: lower-case hex MD5 of the password's UTF-8 bytes. */
    static String md5Hex(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- cards

    /** Suit 0x10..0x40 | (face - 1), faces 2..A; jokers 0x5E and 0x5F. */
    static List<Integer> newDeck() {
        List<Integer> deck = new ArrayList<>();
        for (int suit = 0x10; suit <= 0x40; suit += 0x10) {
            for (int n = 1; n <= 13; n++) {
                deck.add(suit | n);
            }
        }
        deck.add(SMALL_JOKER);
        deck.add(BIG_JOKER);
        return deck;
    }

    /** 3..A = 3..14, 2 = 15, small joker 16, big joker 17 (logic.GetCardBulk). */
    static int rank(int card) {
        if (card == SMALL_JOKER) {
            return 16;
        }
        if (card == BIG_JOKER) {
            return 17;
        }
        int face = (card & 0x0F) + 1;
        return face == 2 ? 15 : face;
    }

    static final Comparator<Integer> BY_RANK = Comparator.comparingInt((Integer c) -> rank(c)).thenComparingInt(c -> c);

    static String cardNames(List<Integer> cards) {
        StringBuilder sb = new StringBuilder();
        for (int c : cards) {
            sb.append(sb.length() > 0 ? " " : "").append(String.format("%02x", c));
        }
        return "[" + sb + "]";
    }

    // ---------------------------------------------------------------- misc

    static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    static void log(String s) {
        System.out.println("[stand-in] " + s);
    }
}
