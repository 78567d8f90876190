package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Holds one sale item. The primitive fields read 0 until set.
 */
public class OtherSellItems {
    @b_2("id")
    private int Id;

    /**
     * Typed Object, so callers must check the runtime type before casting.
     */
    @b_2("imageAddress")
    private Object ImageAddress;

    @b_2("name")
    private String Name;

    @b_2("price")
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
