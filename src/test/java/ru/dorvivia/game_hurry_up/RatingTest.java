/*
 * Tests of the rating screen against a RatingServer on 127.0.0.1. After Main starts, startAgainst
 * points both server addresses and the port in Pref at that server. The tests cover an empty board
 * and a filled one, saving a won game under no name or the stored name, and a server that wants
 * another version. They also cover replies lost through flakyRelay and a closed port. Each check
 * first waits with waitUntil for a toast, a started activity or the list adapter.
 */
package ru.dorvivia.game_hurry_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;

import gameserver.RatingServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RatingTest extends GameTest {
    RatingServer server;
    ServerSocket relay;

    Main startAgainst(int port) {
        Main main = startMain();
        // Pref.getInstance(null) is called only after startMain has created the instance.
        Pref pref = Pref.getInstance(null);
        pref.IP_SERVER1 = "127.0.0.1";
        pref.IP_SERVER2 = "127.0.0.1";
        pref.SERVER_PORT = port;
        return main;
    }

    Main startAgainstServer(String version) throws Exception {
        server = new RatingServer(version);
        return startAgainst(server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.close();
        }
        if (relay != null) {
            relay.close();
        }
    }

    /** Passes requests on to the stand-in, but drops the connection of each command's first request unanswered. */
    int flakyRelay() throws Exception {
        // Port 0 takes any free port, and the loopback address keeps the relay local, like the
        // server it forwards to.
        relay = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            Set<String> dropped = new HashSet<>();
            while (!relay.isClosed()) {
                try (Socket socket = relay.accept()) {
                    String request = new DataInputStream(socket.getInputStream()).readUTF();
                    // HashSet.add returns false for a command already seen. So each command's
                    // first request is closed with no reply, and later ones get the server's
                    // answer.
                    if (!dropped.add(new JSONObject(request).getString("command"))) {
                        new DataOutputStream(socket.getOutputStream()).writeUTF(server.answer(request));
                    }
                } catch (Exception e) {
                    // the relay closed, or a request it dropped
                }
            }
        });
        // Daemon, so a thread still blocked in accept can't keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
        return relay.getLocalPort();
    }

    static Rating saveDirectly(Main main) {
        // Opens Rating the way a save does: flag 2 with name, score and record date in the extras.
        Intent intent = new Intent(main, Rating.class).putExtra("flag", 2).putExtra("name", "Петя")
                .putExtra("score", 20).putExtra("date_rec", "2026.12.01 10:00:00");
        return Robolectric.buildActivity(Rating.class, intent).setup().get();
    }

    static Rating openRating(final Main main) throws Exception {
        // Waits until Main has started an activity, then builds it from that intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(Rating.class, main);
    }

    static String row(Rating rating, int position) {
        ListAdapter adapter = rating.lv_rate.getAdapter();
        // A null convertView makes the adapter build a fresh row on each call.
        View row = adapter.getView(position, null, rating.lv_rate);
        return ((TextView) row.findViewById(R.id.tv_id)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_score)).getText() + " " + ((TextView) row.findViewById(R.id.tv_date)).getText();
    }

    @Test
    public void rateShowsTheBoardOrSaysItIsEmpty() throws Exception {
        Main main = startAgainstServer("1.0.6");
        main.img_rate.performClick();
        final Rating empty = openRating(main);
        // Flag 1 marks a plain viewing of the board. With no scores stored, only the empty-board
        // toast appears.
        assertEquals(1, empty.FLAG);
        waitUntil(() -> toastText() != null);
        assertEquals("Результатов пока нет", toastText());

        // Scores go straight into the server. The board comes back highest first, so Маша's 120 is
        // rank 1 above Петя's 30.
        server.answer("{\"command\":\"save_rating_board\",\"name\":\"Петя\",\"score\":30,\"date_rec\":\"2026.12.01 10:00:00\",\"version\":\"1.0.6\"}");
        server.answer("{\"command\":\"save_rating_board\",\"name\":\"Маша\",\"score\":120,\"date_rec\":\"2026.12.02 11:00:00\",\"version\":\"1.0.6\"}");
        main.img_rate.performClick();
        final Rating rating = openRating(main);
        waitUntil(() -> rating.lv_rate.getAdapter() != null);

        assertEquals(2, rating.lv_rate.getAdapter().getCount());
        assertEquals("1 Маша 120 2026.12.02 11:00:00", row(rating, 0));
        assertEquals("2 Петя 30 2026.12.01 10:00:00", row(rating, 1));
    }

    @Test
    public void savedScoreGoesOnTheBoardUnderTheStoredNameOrNone() throws Exception {
        final Main main = startAgainstServer("1.0.6");
        main.img_play.performClick();
        for (int i = 0; i < 50; i++) {
            right(main);
        }
        // Declining the next round after 50 right answers leads to the save offer. With no name
        // stored, the row reads "Без имени".
        press("Нет");
        press("Сохранить");
        final Rating rating = openRating(main);
        assertEquals(2, rating.FLAG);
        waitUntil(() -> "Результат сохранен".equals(toastText()) && rating.lv_rate.getAdapter() != null);
        assertEquals("1 Без имени 50 " + rating.DATE_REC, row(rating, 0));

        Pref.getInstance(null).setNAME("Маша");
        // Play goes on from 50 points and 11 lives, and eleven wrong answers end the game. The new
        // score of 50 ties the first row and goes below it, because the server inserts after equal
        // scores.
        main.img_play.performClick();
        for (int i = 0; i < 11; i++) {
            wrong(main);
        }
        press("Нет");
        press("Потом");
        press("Сохранить");
        final Rating named = openRating(main);
        waitUntil(() -> named.lv_rate.getAdapter() != null && named.lv_rate.getAdapter().getCount() == 2);
        assertEquals("2 Маша 50 " + named.DATE_REC, row(named, 1));
    }

    @Test
    public void saveRefusedByTheServerSaysSo() throws Exception {
        // The server wants version 1.0.7, but the settings screen shows the app as 1.0.6. The save
        // is refused, and the app shows a general error toast.
        Main main = startAgainstServer("1.0.7");
        saveDirectly(main);
        waitUntil(() -> toastText() != null);
        assertEquals("Что-то пошло не так", toastText());
    }

    @Test
    public void repliesLostOnTheWayAreAskedForAgain() throws Exception {
        server = new RatingServer("1.0.6");
        // Every command's first request is dropped, yet the test expects the save to succeed, the
        // screen to stay open and the row to show.
        Main main = startAgainst(flakyRelay());
        final Rating rating = saveDirectly(main);
        waitUntil(() -> rating.lv_rate.getAdapter() != null);

        assertFalse(rating.isFinishing());
        assertEquals("Результат сохранен", toastText());
        assertEquals("1 Петя 20 2026.12.01 10:00:00", row(rating, 0));
    }

    @Test
    public void rateWithoutServerOrWithAnOldVersionOpensNothing() throws Exception {
        int closed;
        // Binding port 0 and closing the socket at once gives a port with nothing listening, so
        // connections to it are refused.
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        Main main = startAgainst(closed);
        main.img_rate.performClick();
        waitUntil(() -> toastText() != null);
        assertEquals("Сервер временно не доступен, попробуйте не много позже.", toastText());
        assertNull(shadowOf(main).getNextStartedActivity());

        server = new RatingServer("1.0.7");
        Pref.getInstance(null).SERVER_PORT = server.getPort();
        main.img_rate.performClick();
        // toastText is still set from the first toast, so this waits for the "Упс" prefix rather
        // than for any toast.
        waitUntil(() -> toastText().startsWith("Упс"));
        assertEquals("Упс...\nНеобходимо сначала обновить приложение", toastText());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
