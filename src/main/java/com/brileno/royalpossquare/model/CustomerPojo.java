/*
 * One bean serves customer records and waiting-list entries; any field that a source never fills
 * stays null. Counts and amounts are Strings, so no_person "4" must be parsed to 4 before
 * arithmetic.
 */
package com.brileno.royalpossquare.model;

/**
 * A customer from customer_list / search_customer, or a waiting-list entry from the local waiting
 * store (which uses no_person, status and created_at).
 */
public class CustomerPojo {
    private String address;
    private String created_at;
    /**
     * Getter only, so an entry built through setters always leaves it null.
     */
    private String due_amt;
    private String email;
    private String id;
    private String name;
    private String no_person;
    private String phone_no;
    /**
     * Getter only; stays null on entries built locally through setters.
     */
    private String points;
    /**
     * Status as text; compare it with a literal on the left of equals, so a null status gives
     * false instead of throwing.
     */
    private String status;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDue_amt() {
        return due_amt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo_person() {
        return no_person;
    }

    public void setNo_person(String no_person) {
        this.no_person = no_person;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getPoints() {
        return points;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
