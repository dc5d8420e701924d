package com.brileno.royalpossquare.model;

/**
 * Reply type of check_updated_data, handed on to the data refresh calls. Nothing reads its members.
 */
public class UpdatePojo {

}
