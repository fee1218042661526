/*
 * Holds one exam row for Emp_details: exam, board and gpa are copied as strings from the EXAM,
 * BOARD and GPA keys and start null.
 */
package UI;

public class result_model {

    String exam;
    String board;
    String gpa;

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getGpa() {
        return gpa;
    }

    public void setGpa(String gpa) {
        this.gpa = gpa;
    }
}
