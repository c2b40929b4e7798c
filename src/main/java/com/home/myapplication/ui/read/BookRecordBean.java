/*
 * A greenDAO row that keeps one book's reading position. PageLoader loads it in openBook and
 * overwrites it with insertOrReplace on each page change.
 */
package com.home.myapplication.ui.read;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Where a book was left: chapter index and page index, keyed by the book id (greenDAO entity).
 */
@Entity
public class BookRecordBean {
    /**
     * The primary key, so each book has at most one record; the book id is stored as text.
     */
    @Id
    private String bookId;
    /**
     * Zero-based index into the book's chapter list; openBook ignores it when it is past the
     * list's end.
     */
    private int chapter;
    /**
     * Index into the chapter's pages at the page size when saved; relayout clamps it to the
     * current page count.
     */
    private int pagePos;

    public BookRecordBean(String bookId, int chapter, int pagePos) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.pagePos = pagePos;
    }

    /**
     * The empty constructor lets greenDAO build rows it loads.
     */
    public BookRecordBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
