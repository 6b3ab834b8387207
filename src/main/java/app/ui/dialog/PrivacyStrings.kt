/*
 * Holds the fixed privacy notice and a link sentence with two %s slots for the titles.
 */
package app.ui.dialog

object PrivacyStrings {
    const val PRIVACY_CONTENT = "请你务必审慎阅读、充分理解“服务条款”和“隐私政策”各条款，包括但不限于：为了向你提供学习相关的基本功能，我们需要向你收集你的IMEI、OAID、设备MAC地址、SN(Serial Number)、应用安装列表、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。"
    const val PRIVACY_LINK_FORMAT = "你可以阅读%s和%s了解详细信息。如你同意，请点击“同意并继续”开始接受我们的服务。"
}
