/*
 * Holds one ARTICLE row as a nullable name and a nullable Long id; a null id means the row has no
 * key yet.
 */
package com.telnolio.glycuresisserviceclient.generate;

/**
 * Entity mapped to table "ARTICLE".
 */
public class ArticleEntity {

    private String name;
    private Long id;

    public ArticleEntity() {
    }

    public ArticleEntity(Long id) {
        this.id = id;
    }

    /**
     * Argument order (name, id) matches the column order ArticleDao.readEntity reads.
     */
    public ArticleEntity(String name, Long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
