// Stand-in for the game's rating server, which can't be had here; tests start it, the app never
// ships it. It speaks the app's protocol on 127.0.0.1: per connection one JSON request and one
// reply, each framed by writeUTF. A connection that sends nothing is closed quietly. Scores live
// in memory only.
package gameserver;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingServer implements Closeable {
    private final ServerSocket serverSocket;
    private final String version;
    private final List<JSONObject> scores = new ArrayList<>();

    /** Listens on a free port of 127.0.0.1 and answers apps of the given version. */
    public RatingServer(String version) throws IOException {
        this.version = version;
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try (Socket socket = serverSocket.accept()) {
                        serve(socket);
                    } catch (IOException e) {
                        // a closed server or a dropped client
                    }
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void serve(Socket socket) throws IOException {
        String request;
        try {
            request = new DataInputStream(socket.getInputStream()).readUTF();
        } catch (EOFException probe) {
            return;
        }
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeUTF(answer(request));
        out.flush();
    }

    public synchronized String answer(String request) {
        try {
            JSONObject message = new JSONObject(request);
            switch (message.getString("command")) {
                case "check_rate_board":
                    return version.equals(message.optString("version")) ? "Ok" : "Update";
                case "save_rating_board":
                    if (!version.equals(message.optString("version"))) {
                        return "Update";
                    }
                    JSONObject score = new JSONObject();
                    score.put("name", message.getString("name"));
                    score.put("score", message.getInt("score"));
                    score.put("date_rec", message.getString("date_rec"));
                    int at = 0;
                    while (at < scores.size() && scores.get(at).getInt("score") >= score.getInt("score")) {
                        at++;
                    }
                    scores.add(at, score);
                    return "Ok";
                case "get_rating_board":
                    JSONObject board = new JSONObject();
                    JSONArray names = new JSONArray();
                    JSONArray points = new JSONArray();
                    JSONArray dates = new JSONArray();
                    for (JSONObject row : scores) {
                        names.put(row.getString("name"));
                        points.put(row.getInt("score"));
                        dates.put(row.getString("date_rec"));
                    }
                    board.put("mas_name", names);
                    board.put("mas_score", points);
                    board.put("mas_date_rec", dates);
                    return board.toString();
                default:
                    return "Unknown command";
            }
        } catch (JSONException e) {
            return "Bad request";
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
