package ru.dorvivia.game_hurry_up;

/**
 * One row of the rating board: rank, player name, score and the date of the record.
 */
public class RatingBox {
    int id;
    String name;
    int score;
    String date;

    RatingBox(int id, String name, int score, String date) {
        this.id = id;
        this.name = name;
        this.score = score;
        this.date = date;
    }
}
