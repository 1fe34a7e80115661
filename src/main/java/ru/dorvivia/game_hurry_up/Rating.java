/*
 * Shows the online leaderboard, and can first submit a score, by exchanging one JSON message per
 * socket connection with the server whose address and port come from Pref. The intent's flag picks
 * the start: 1 runs GET_RATING_BOARD, and 2 runs SAVE_RATING, whose answer_SAVE_RATING starts a
 * board fetch after an "Ok" reply. Each request runs in an AsyncTask whose doInBackground sends
 * the message with writeUTF and reads one readUTF reply. Its onPostExecute then hands that reply
 * to the matching answer_ method on the UI thread. Both tasks share the activity's socket and
 * stream fields and the repeat counter, which limits reconnection attempts and goes back to 0
 * after each delivered reply.
 */
package ru.dorvivia.game_hurry_up;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rating extends Activity implements View.OnClickListener {
    /**
     * Sound id of the click played on leaving the screen; it is -1 if the asset could not be
     * opened, and playSound then skips it.
     */
    int m_klats;
    MyRatingTask myRatingTask;
    MyRatingSave myRatingSave;
    Context ctx;
    Sound sound;
    DataOutputStream dataOutputStream;
    DataInputStream dataInputStream;
    Socket socket;
    /**
     * Rows shown in lv_rate. rating_adapter keeps this same list, so clearing and refilling it
     * here changes what the adapter shows.
     */
    ArrayList<RatingBox> rating_box = new ArrayList<RatingBox>();
    RatingBoxAdapter rating_adapter;
    ImageView img_rate_back;
    ListView lv_rate;
    ProgressBar progress_bar;
    /**
     * Count of failed connection attempts, shared by both tasks; onPostExecute and onDestroy put
     * it back to 0.
     */
    int repeat = 0;
    /**
     * Start mode and score details read from the intent in onCreate; SAVE_RATING sends NAME, SCORE
     * and DATE_REC as received.
     */
    int FLAG = 0;
    String NAME;
    int SCORE;
    String DATE_REC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating);

        // Pool of up to 7 simultaneous streams; only the click is loaded here.
        sound = new Sound(Rating.this, 7);
        m_klats = sound.loadsound("klats.mp3");

        img_rate_back = findViewById(R.id.img_rate_back);
        img_rate_back.setOnClickListener(this);
        progress_bar = findViewById(R.id.progress_bar);
        lv_rate = findViewById(R.id.lv_rate);
        rating_adapter = new RatingBoxAdapter(this, rating_box);



        // A missing flag extra gives 1, so the screen just fetches the board; any value other than
        // 1 or 2 sends no request and leaves the list empty.
        Intent intent = getIntent();
        FLAG = intent.getIntExtra("flag", 1); // 1 - get_rate, 2 - save rate
        NAME = intent.getStringExtra("name"); // name
        SCORE = intent.getIntExtra("score", 0); // score
        DATE_REC = intent.getStringExtra("date_rec");

        if (FLAG == 1){
            GET_RATING_BOARD();
        }else if (FLAG == 2){
            SAVE_RATING();
        }

    }

    @Override
    public void onBackPressed() {
        // Plays the same click as the back image before closing.
        sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
        finish();
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.img_rate_back:
                sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {

        if (myRatingTask != null){
            myRatingTask = null;
        }

        repeat = 0;
        sound = null;
        super.onDestroy();
    }

    /////////////////////// GET_RATING_BOARD //////////////////////////
    private void GET_RATING_BOARD() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("command", "get_rating_board");
            // A new task is built on every call because an AsyncTask can be executed only once;
            // retries therefore also come back through this method.
            myRatingTask = new MyRatingTask(Pref.getInstance(ctx).getIP_SERVER(), Pref.getInstance(ctx).SERVER_PORT, jsonObject.toString());
            myRatingTask.execute();
            // The spinner stays visible until onPostExecute hides it; a cancelled retry skips
            // onPostExecute, so the spinner stays on across retries.
            progress_bar.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
        }
    }

    public void answer_GET_RATING_BOARD(String response){
        myRatingTask = null;
        // A null response is ignored with no message; the task itself returns "" rather than null
        // when no reply is read.
        if (response != null) {
            // Replies of 20 characters or fewer, such as "" after an unknown host, count as no
            // results. A real board is longer:
            // {"mas_name":["A"],"mas_score":["5"],"mas_date_rec":["d"]} gives one row ranked 1,
            // named A, score 5, date d.
            if (response.length() > 20){
                try {
                    // Cleared first so a refresh after a save replaces the old rows instead of
                    // adding to them.
                    rating_box.clear();
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray mas_name = jsonObject.getJSONArray("mas_name");
                    JSONArray mas_score = jsonObject.getJSONArray("mas_score");
                    JSONArray mas_date_rec = jsonObject.getJSONArray("mas_date_rec");

                    // The three arrays are parallel and read by the same index; the loop length
                    // comes from mas_name, so the other two need at least as many entries or get
                    // throws.
                    for (int i=0;i<mas_name.length(); i++) {

                        // Rank is the array position plus one, so the server's order is the
                        // displayed ranking.
                        rating_box.add(new RatingBox(i + 1, mas_name.get(i).toString(), Integer.parseInt ( mas_score.get(i).toString()), mas_date_rec.get(i).toString()));
                    }

                    // The adapter is attached only when rows exist; an exception while parsing is
                    // swallowed and skips both the adapter and the toast.
                    if (rating_box.size() > 0) {
                        lv_rate.setAdapter(rating_adapter);
                    } else {
                        CustomToast.makeText(Rating.this, "Результатов пока нет", Toast.LENGTH_LONG, "warning").show();
                    }
                }catch (Exception e){}

            }else{
                CustomToast.makeText(Rating.this, "Результатов пока нет", Toast.LENGTH_LONG, "warning").show();
            }

        }
    }

    /**
     * Runs one request/reply exchange off the UI thread; address, port and message are fixed when
     * it is built.
     */
    public class MyRatingTask extends AsyncTask<Void, Void, String> {
        String dstAddress;
        int dstPort;
        /**
         * Stays "" unless readUTF succeeds; onPostExecute reads this field rather than its
         * argument, and both hold the same value.
         */
        String response = "";
        String msgToServer;

        MyRatingTask(String addr, int port, String msgTo) {
            dstAddress = addr;
            dstPort = port;
            msgToServer=msgTo;
        }

        @Override
        protected String doInBackground(Void... arg0) {

            // Clears the activity-wide connection fields so the finally block closes only what
            // this attempt opened.
            socket = null;
            dataOutputStream = null;
            dataInputStream = null;

            try {
                socket = new Socket(dstAddress, dstPort);
                dataOutputStream = new DataOutputStream(
                        socket.getOutputStream());
                dataInputStream = new DataInputStream(socket.getInputStream());

                if (msgToServer != null) {
                    // writeUTF puts a two-byte length before the modified UTF-8 bytes, so one
                    // message is limited to 65535 encoded bytes, and readUTF below expects the
                    // reply in the same framing.
                    dataOutputStream.writeUTF(msgToServer);
                    dataOutputStream.flush();
                }
                response = dataInputStream.readUTF();
            } catch (UnknownHostException e) {

            } catch (IOException e) {
                // repeat is shared by the activity. Retries happen while it is 0..5, so there are
                // at most 6. Each retry waits 2 s, cancels this task so its onPostExecute does not
                // run, and starts a new fetch on the main thread. Once repeat passes 5, the screen
                // closes.
                if (repeat <= 5){
                    try {
                        repeat++;
                        try {
                            // The 2 s sleep runs on the background thread, so the UI stays
                            // responsive while waiting.
                            TimeUnit.MILLISECONDS.sleep(2000);
                        } catch (InterruptedException r) {
                        }
                        cancel(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GET_RATING_BOARD();
                            }
                        });

                    } catch (Exception ex) {
                        if (socket != null) {
                            cancel(true);
                            finish();
                        }
                    }
                } else if (repeat < 10) {finish();}
            } finally {
                // Each resource is closed in its own try, so a failing close does not stop the
                // others from being closed.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                    }
                }
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (dataInputStream != null) {
                    try {
                        dataInputStream.close();
                    } catch (IOException e) {

                    }
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // The reply is handled only while repeat is below 10; the spinner is hidden and the
            // counter reset in every case.
            if (repeat < 10) {
                answer_GET_RATING_BOARD(response);
            }
            progress_bar.setVisibility(View.INVISIBLE);
            repeat = 0;
        }
    }

    /////////////////////// SAVE_RATING //////////////////////////
    private void SAVE_RATING() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The version string comes from resources. org.json removes a key when put gets a null
            // value, so a missing name or date extra leaves that key out.
            jsonObject.put("command", "save_rating_board");
            jsonObject.put("name", NAME);
            jsonObject.put("score", SCORE);
            jsonObject.put("date_rec", DATE_REC);
            jsonObject.put("version", getResources().getText(R.string.version).toString());

            // As with the fetch, a new task per call; retries come back through here and send the
            // same payload.
            myRatingSave = new MyRatingSave(Pref.getInstance(ctx).getIP_SERVER(), Pref.getInstance(ctx).SERVER_PORT, jsonObject.toString());
            myRatingSave.execute();
            progress_bar.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
        }
    }

    public void answer_SAVE_RATING(String response){
        myRatingSave = null;
        // Three outcomes: "Ok" shows an information toast and reloads the board, any other text
        // shows an error toast, and null or "" (no reply read, as after an unknown host) shows a
        // save-error toast.
        if (response != null && !(response.isEmpty())) {
            if (response.equals("Ok")) {
                CustomToast.makeText(Rating.this, "Результат сохранен", Toast.LENGTH_SHORT, "information").show();
                GET_RATING_BOARD();
            } else {
                CustomToast.makeText(Rating.this, "Что-то пошло не так", Toast.LENGTH_SHORT, "error").show();
            }
        } else {
            CustomToast.makeText(Rating.this, "Ошибка сохранения результата.", Toast.LENGTH_SHORT, "error").show();
        }
    }

    /**
     * Same exchange as MyRatingTask, but it reports to answer_SAVE_RATING and retries through
     * SAVE_RATING.
     */
    public class MyRatingSave extends AsyncTask<Void, Void, String> {
        String dstAddress;
        int dstPort;
        String response = "";
        String msgToServer;

        MyRatingSave(String addr, int port, String msgTo) {
            dstAddress = addr;
            dstPort = port;
            msgToServer=msgTo;
        }

        @Override
        protected String doInBackground(Void... arg0) {

            socket = null;
            dataOutputStream = null;
            dataInputStream = null;

            try {
                socket = new Socket(dstAddress, dstPort);
                dataOutputStream = new DataOutputStream(
                        socket.getOutputStream());
                dataInputStream = new DataInputStream(socket.getInputStream());

                if (msgToServer != null) {
                    dataOutputStream.writeUTF(msgToServer);
                    dataOutputStream.flush();
                }
                response = dataInputStream.readUTF();
            } catch (UnknownHostException e) {

            } catch (IOException e) {
                // Same limit as the fetch: while repeat is 0..5 the save is retried after a 2 s
                // wait, up to 6 times, and past that the screen closes.
                if (repeat <= 5) {
                    try {
                        repeat++;
                        try {
                            TimeUnit.MILLISECONDS.sleep(2000);
                        } catch (InterruptedException r) {
                        }
                        cancel(true);
                        // After an IO error here, the save message is sent again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SAVE_RATING();
                            }
                        });

                    } catch (Exception ex) {
                        if (socket != null) {
                            cancel(true);
                            finish();
                        }
                    }
                } else if (repeat < 10) {
                    finish();
                }
            } finally {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                    }
                }
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (dataInputStream != null) {
                    try {
                        dataInputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // answer_SAVE_RATING may start the follow-up fetch here, before repeat is set back to
            // 0 on the next line.
            if (repeat < 10) {
                answer_SAVE_RATING(response);
            }
            progress_bar.setVisibility(View.INVISIBLE);
            repeat = 0;

        }
    }


}
