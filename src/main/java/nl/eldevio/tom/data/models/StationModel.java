/*
 * Defines a Realm-persisted record for one station, keyed by its id. It holds the station's
 * address, coordinates, service flags, colours, a linked opening-hours record and brand, and a set
 * of price fields with a list of products. Most fields are plain strings, numbers or booleans
 * exposed through getters and setters. Realm stores and reloads the object through these fields.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StationModel extends RealmObject {

    /**
     * Realm keeps this value unique per stored object, so writing a second object with the same id
     * cannot create a separate record alongside the first.
     */
    @PrimaryKey
    private String id;

    private String name;

    private String street;

    private String number;

    private String suffix;

    private String zip;

    private String city;

    private String province;

    private String phone;

    private String web;

    private String updated;

    private boolean active;

    private boolean shop;

    private boolean affiliated;

    /**
     * Coordinates are stored as raw doubles; an object whose coordinates were never set reads back
     * as 0.0, 0.0 rather than as a missing position.
     */
    private double longitude;

    private double latitude;

    private String logo;

    private String color;

    private boolean highway;

    private boolean manned;

    private boolean showName;

    /**
     * Opening hours and brand are links to other Realm objects rather than copies, and read back
     * as null when no link was set.
     */
    private OpeningHoursModel openingHours;

    private BrandModel brand;

//    Cost fields

    private String priceDisplayMethod;

    private String priceColor;

    private String stationColor;

    private String lastUpdated;

    /**
     * As primitives, price, priceDistance and priceFluctuation default to 0.0, so a station
     * without price data cannot be told apart from one whose values really are zero.
     */
    private double price;

    private double priceDistance;

    private double priceFluctuation;

    private boolean hasProduct;

    /**
     * Defaults to 0 when never set, just as the boolean flags default to false.
     */
    private int productId;

    private boolean independant;

    private boolean multinational;

    /**
     * Holds the station's product records as a Realm-managed list; setProducts swaps in the given
     * list reference as a whole.
     */
    private RealmList<ProductModel> products;

    private String priceCompared;

    private String strategyColor;
    private String strategyDate;

    /**
     * Realm builds instances through this public no-argument constructor, so it must remain even
     * if other constructors are added.
     */
    public StationModel(){
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSuffix(String suffix){
        this.suffix = suffix;
    }

    public void setZip(String zip){
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isHighway() {
        return highway;
    }

    public void setHighway(boolean highway) {
        this.highway = highway;
    }

    public boolean isManned() {
        return manned;
    }

    public void setManned(boolean manned) {
        this.manned = manned;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public OpeningHoursModel getOpeningHours(){
        return openingHours;
    }

    public void setOpeningHours(OpeningHoursModel openingHours) {
        this.openingHours = openingHours;
    }

    /**
     * The accessor pair is named getBrandModel/setBrandModel, but both read and write the field
     * called brand.
     */
    public BrandModel getBrandModel(){
        return brand;
    }

    public void setBrandModel(BrandModel model){
        this.brand = model;
    }

    public void setPriceColor(String priceColor){
        this.priceColor = priceColor;
    }

    public void setStationColor(String stationColor){
        this.stationColor = stationColor;
    }

    public double getPrice(){
        return price;
    }

    public void setPrice(double price){
        this.price = price;
    }

    public double getPriceDistance(){
        return priceDistance;
    }

    public void setPriceDistance(double priceDistance){
        this.priceDistance = priceDistance;
    }

    public double getPriceFluctuation(){
        return priceFluctuation;
    }

    public void setPriceFluctuation(double priceFluctuation){
        this.priceFluctuation = priceFluctuation;
    }

    /**
     * Writes lastUpdated, which is a separate field from updated; no method shown here writes
     * updated.
     */
    public void setLastUpdated(String date){
        lastUpdated = date;
    }

    public void setProductId(int id){
        this.productId = id;
    }

    public boolean isIndependant(){
        return independant;
    }

    public void setIndependant(boolean independant){
        this.independant = independant;
    }

    /**
     * The getters for multinational and affiliated use the get prefix, whereas other boolean
     * getters in this class use is.
     */
    public boolean getMultinational(){
        return multinational;
    }

    public void setMultinational(boolean multinational){
        this.multinational = multinational;
    }

    public void setProducts(RealmList<ProductModel> products){
        this.products = products;
    }

    public void setPriceDisplayMethod(String method){
        priceDisplayMethod = method;
    }

    public void setPriceCompared(String priceCompared){
        this.priceCompared = priceCompared;
   }

    public void setStrategyColor(String strategyColor){
        this.strategyColor = strategyColor;
    }

    public void setStrategyDate(String strategyDate){
        this.strategyDate = strategyDate;
    }

    public void setAffiliated(boolean affiliated) {
        this.affiliated = affiliated;
    }

    public boolean getAffiliated(){
        return affiliated;
    }
}
