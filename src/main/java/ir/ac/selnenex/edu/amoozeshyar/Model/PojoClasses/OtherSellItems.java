/*
 * Holds one sale item read from JSON by Gson; being Serializable, it can also be written and read
 * back with Java serialization.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherSellItems implements Serializable {
    @SerializedName("id")
    private int Id;

    /**
     * Typed Object, so Gson stores whatever JSON value arrives, be it a string, number, map or
     * list, and callers must check its type before use. Java serialization of this object succeeds
     * only if that value is itself serializable.
     */
    @SerializedName("imageAddress")
    private Object ImageAddress;

    @SerializedName("name")
    private String Name;

    @SerializedName("price")
    private int Price;

    public int getId() {
        return Id;
    }

    public Object getImageAddress() {
        return ImageAddress;
    }

    public String getName() {
        return Name;
    }

    public int getPrice() {
        return Price;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setImageAddress(Object imageAddress) {
        ImageAddress = imageAddress;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPrice(int price) {
        Price = price;
    }
}
